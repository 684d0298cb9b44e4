package com.renvavex.deals

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.domain.models.SubscriptionFeature
import com.renvavex.core.domain.models.SubscriptionTier
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecases.SubscriptionGateChecker
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.PaymentGateway
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.repository.PaymentRepositoryImpl
import com.renvavex.core.repository.PromotionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.agreement.domain.usecase.CreateAgreementUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessBoostPaymentUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessEscrowPaymentUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessSubscriptionPaymentUseCase
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseEvent
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel
import com.renvavex.testing.AppHarness
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the deal jobs rest on: fees and commission, tariffs and plan tiers, payment results, gate checks. */
class DealRulesTest : AppHarness(grantPermissions = false) {

    /** A payment provider that answers [result] and records the amounts it was asked for. Test code: it may pay. */
    private class Provider(var result: PaymentResult) : PaymentGateway {
        val charged = mutableListOf<Double>()
        override suspend fun initiatePayment(transactionId: String, amount: Double, metadata: Map<String, Any>?): PaymentResult {
            charged += amount
            return result
        }
        override suspend fun verifyPayment(transactionId: String) = result
        override fun getProvider() = PaymentProvider.CHAPA
    }

    private val unpaid = PaymentResult.Failure("payment not confirmed")
    private val paid = PaymentResult.Success(transactionId = "tx-1", message = "paid")

    private fun payments(provider: Provider): PaymentRepository = PaymentRepositoryImpl(Graph.make(),
        mapOf(PaymentProvider.CHAPA to provider, PaymentProvider.TELEBIRR to provider), Graph.make())

    private fun agreement(buyer: User, amount: Double): Agreement {
        val other = Graph.other(UserType.SUPPLIER, "Tigist Supplies")
        val agreement = Agreement(id = "agreement_rule_${System.nanoTime()}", buyerId = buyer.id, supplierId = other.id,
            productDetails = "Coffee", quantity = 4, unit = "bag", amount = amount, terms = "", type = AgreementType.SUPPLIER_PURCHASE,
            deliveryDetails = "", status = "SIGNED", signedByBuyer = true, signedBySupplier = true, signedByBuyerAt = null,
            agreementDocumentUrl = null, bankLoanRequested = false, signedBySupplierAt = null, telebirrHoldAmount = null,
            serviceFee = null, createdAt = 0, updatedAt = 0)
        runBlocking { Graph.get<AgreementRepository>("bindAgreementRepository").createAgreement(agreement) }
        return agreement
    }

    @Test
    fun escrowDepositIsAQuarterWithTheCardFeeAndIsHeldOnlyOncePaid() = runBlocking {
        val buyer = Graph.signIn(UserType.BUYER)
        val agreements = Graph.get<AgreementRepository>("bindAgreementRepository")
        val id = agreement(buyer, 10000.0).id
        val provider = Provider(unpaid)
        val pay = ProcessEscrowPaymentUseCase(payments(provider), Graph.make(), agreements)
        pay(id, 10000.0, "telebirr", buyer.id)
        pay(id, 10000.0, "card", buyer.id)
        assertEquals(listOf(2500.0, 2587.5), provider.charged)
        assertEquals("NOT_SETUP", agreements.getAgreementById(id)!!.escrowStatus)
        provider.result = paid
        assertTrue(pay(id, 10000.0, "chapa", buyer.id) is PaymentResult.Success)
        val held = agreements.getAgreementById(id)!!
        assertEquals("HELD", held.escrowStatus)
        assertEquals(2500.0, held.escrowAmount, 0.0)
    }

    @Test
    fun aBoostIsActivatedOnlyWhenPaid() = runBlocking {
        val supplier = Graph.signIn(UserType.SUPPLIER)
        val promotions = Graph.make<PromotionRepository>()
        val now = System.currentTimeMillis()
        promotions.createPromotion(Promotion(id = "boost-1", code = "BOOST-1", description = "Boost", targetProductId = "p1",
            targetProductName = "Teff", discountType = "BOOST", discountValue = 0.0, minOrderAmount = null, maxDiscount = null,
            validFrom = Date(now - 1000), validTo = Date(now + 86_400_000), isActive = false, usageLimit = null, usedCount = 0,
            createdAt = Date(now)))
        val provider = Provider(PaymentResult.Pending(transactionId = "tx-2", paymentUrl = "https://checkout.test/tx-2"))
        val boost = ProcessBoostPaymentUseCase(payments(provider), promotions)
        boost(supplier.id, "boost-1", 100.0, "chapa")
        assertFalse(promotions.getPromotionById("boost-1")!!.isActive)
        provider.result = paid
        boost(supplier.id, "boost-1", 100.0, "chapa")
        assertTrue(promotions.getPromotionById("boost-1")!!.isActive)
        assertEquals(listOf(103.5, 103.5), provider.charged)
    }

    @Test
    fun aPaidPlanGivesItsOwnTierAndAnUnpaidOneNothing() = runBlocking {
        val buyer = Graph.signIn(UserType.BUYER)
        val users = Graph.get<UserRepository>("bindUserRepository")
        val provider = Provider(unpaid)
        val subscribe = ProcessSubscriptionPaymentUseCase(payments(provider), users, Graph.make())
        subscribe(buyer.id, "PREMIUM", 299.0, "Premium", "chapa")
        assertEquals(SubscriptionTier.BASIC, users.getUser(buyer.id)!!.subscriptionTier)
        provider.result = paid
        subscribe(buyer.id, "PREMIUM", 299.0, "Premium", "chapa")
        val user = users.getUser(buyer.id)!!
        assertTrue(user.isSubscribed)
        assertEquals(SubscriptionTier.PREMIUM, user.subscriptionTier)
    }

    @Test
    fun tariffsPriceTheirPackagesAndExtraNotifications() = runBlocking {
        assertEquals(listOf(100.0, 400.0), listOf(NotificationTariff.BRONZE.getTotalPrice(), NotificationTariff.SILVER.getTotalPrice()))
        assertEquals(NotificationTariff.BRONZE, NotificationTariff.fromPlanId("no-such-plan"))
        assertEquals(NotificationTariff.SILVER, NotificationTariff.fromPlanId("silver"))
        val supplier = Graph.signIn(UserType.SUPPLIER)
        val provider = Provider(unpaid)
        val fee = Graph.make<ProcessNotificationFeeUseCase>().let {
            // the same use case with the recording provider in place of the app's
            ProcessNotificationFeeUseCase::class.java.declaredConstructors.single().let { c ->
                val args = c.parameterTypes.map { t -> if (t == PaymentRepository::class.java) payments(provider) else Graph.make(t) }
                c.newInstance(*args.toTypedArray()) as ProcessNotificationFeeUseCase
            }
        }
        // 120 on the Silver plan: the package plus 20 extra at 4 ETB, plus 3.5% by card
        fee(supplier.id, 120, "card", null, UserType.SUPPLIER, NotificationTariff.SILVER)
        // a product posted with no notifications pays the 10 ETB posting fee, by Telebirr without the card fee
        fee(supplier.id, 0, "telebirr", "product-1", UserType.SUPPLIER)
        assertEquals(listOf(496.8, 10.0), provider.charged)
    }

    @Test
    fun aNotificationPackageNeverShrinksBelowItsTariff() {
        Graph.signIn(UserType.SUPPLIER)
        val vm = Graph.make<NotificationPurchaseViewModel>(mapOf("productId" to "GENERIC_PURCHASE"))
        vm.onEvent(NotificationPurchaseEvent.SelectTariff(NotificationTariff.SILVER))
        vm.onEvent(NotificationPurchaseEvent.DecreaseQuantity)
        assertEquals(100, vm.uiState.value.quantity)
        vm.onEvent(NotificationPurchaseEvent.IncreaseQuantity)
        assertEquals(101 * 4.0, vm.uiState.value.totalCost, 0.0)
    }

    @Test
    fun aLoanRequestCarriesAFivePercentCommission() = runBlocking {
        val buyer = Graph.signIn(UserType.BUYER)
        val supplier = Graph.other(UserType.SUPPLIER, "Tigist Supplies")
        val create = Graph.make<CreateAgreementUseCase>()
        val agreements = Graph.get<AgreementRepository>("bindAgreementRepository")
        val withLoan = create(buyer.id, supplier.id, null, "Teff", 10, "quintal", 11500.0, "", "", loanAmountRequested = 2000.0)
        assertEquals(100.0, agreements.getAgreementById(withLoan.getOrThrow())!!.commission, 0.0)
        Thread.sleep(2) // the use case names agreements by the millisecond
        val noLoan = create(buyer.id, supplier.id, null, "Teff", 10, "quintal", 11500.0, "", "")
        val plain = agreements.getAgreementById(noLoan.getOrThrow())!!
        assertEquals(0.0, plain.commission, 0.0)
        assertFalse(plain.bankLoanRequested)
    }

    @Test
    fun theGateRefusesPaidFeaturesToAFreeUser() = runBlocking {
        val user = Graph.signIn(UserType.SUPPLIER)
        val gate = Graph.make<SubscriptionGateChecker>()
        assertTrue(gate.canAccess(user.id, SubscriptionFeature.BROWSE_PRODUCTS).first())
        val state = gate.getGateState(user.id, SubscriptionFeature.CREATE_PROMOTIONS).first()
        assertFalse(state.isAllowed)
        assertNull(state.currentTariff)
        assertEquals(NotificationTariff.BRONZE, state.requiredTariff)
    }
}
