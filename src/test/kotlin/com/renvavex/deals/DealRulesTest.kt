/*
 * Checks the money and access rules beneath the deal jobs: escrow and boost payments, plan
 * subscriptions, notification tariffs, loan commission and the subscription gate. Payment outcomes
 * are controlled by Provider, which the test switches between unpaid, pending and paid. Provider
 * is plugged into a real PaymentRepositoryImpl built from app() dependencies. Each test first
 * shows what is withheld while unpaid, then what changes once paid, using worked ETB amounts. Some
 * rules are checked through use cases directly; others go through screens and their view models.
 */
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
import com.renvavex.core.domain.models.UserProfile
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecases.SubscriptionGateChecker
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.PaymentGateway
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.repository.PaymentRepositoryImpl
import com.renvavex.core.repository.PromotionRepository
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.agreement.domain.usecase.CreateAgreementUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessBoostPaymentUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessEscrowPaymentUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase
import com.renvavex.feature.payment.domain.usecases.ProcessSubscriptionPaymentUseCase
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionEvent
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.navController
import com.renvavex.testing.open
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel
import com.renvavex.core.domain.models.Product
import com.renvavex.core.repository.ProductRepository
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules the deal jobs rest on: fees and commission, tariffs and plan tiers, payment results, gate checks. The
 * paid side is reached only through [Provider], a payment provider of this test that may answer paid, put into a
 * payment repository made with the app's own PaymentDao and RevenueTracker.
 */
class DealRulesTest : AppHarness() {

    /** A payment provider that answers [result] and records the amounts it was asked for. Test code: it may pay. */
    private class Provider(var result: PaymentResult) : PaymentGateway {
        /**
         * Amounts in call order. initiatePayment appends before answering, while verifyPayment
         * answers with no record.
         */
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

    /**
     * Both provider keys map to the one Provider. So a Telebirr payment and a card or Chapa
     * payment all land in the same charged list.
     */
    private fun payments(provider: Provider): PaymentRepository = PaymentRepositoryImpl(app(),
        mapOf(PaymentProvider.CHAPA to provider, PaymentProvider.TELEBIRR to provider), app())

    private fun agreement(buyer: User, amount: Double): Agreement {
        val other = other(UserType.SUPPLIER, "Tigist Supplies")
        // The nanoTime id keeps agreements from earlier tests apart. The agreement is signed by
        // both sides, and its escrow is not set up.
        val agreement = Agreement(id = "agreement_rule_${System.nanoTime()}", buyerId = buyer.id, supplierId = other.id,
            productDetails = "Coffee", quantity = 4, unit = "bag", amount = amount, terms = "", type = AgreementType.SUPPLIER_PURCHASE,
            deliveryDetails = "", status = "SIGNED", signedByBuyer = true, signedBySupplier = true, signedByBuyerAt = null,
            agreementDocumentUrl = null, bankLoanRequested = false, signedBySupplierAt = null, telebirrHoldAmount = null,
            serviceFee = null, createdAt = 0, updatedAt = 0)
        runBlocking { app<AgreementRepository>().createAgreement(agreement) }
        return agreement
    }

    @Test
    fun escrowDepositIsAQuarterWithTheCardFeeAndIsHeldOnlyOncePaid() = runBlocking {
        val buyer = signIn(UserType.BUYER)
        val agreements = app<AgreementRepository>()
        val id = agreement(buyer, 10000.0).id
        val provider = Provider(unpaid)
        val pay = ProcessEscrowPaymentUseCase(payments(provider), app(), agreements)
        // The Telebirr deposit is a quarter: 10000 × 0.25 = 2500. By card the same quarter carries
        // 3.5%: 2500 × 1.035 = 2587.5.
        pay(id, 10000.0, "telebirr", buyer.id)
        pay(id, 10000.0, "card", buyer.id)
        assertEquals(listOf(2500.0, 2587.5), provider.charged)
        // Neither failed payment changed the escrow status.
        assertEquals("NOT_SETUP", agreements.getAgreementById(id)!!.escrowStatus)
        provider.result = paid
        // Once paid, the escrow is HELD at the quarter itself, 2500, without the card fee.
        assertTrue(pay(id, 10000.0, "chapa", buyer.id) is PaymentResult.Success)
        val held = agreements.getAgreementById(id)!!
        assertEquals("HELD", held.escrowStatus)
        assertEquals(2500.0, held.escrowAmount, 0.0)
    }

    @Test
    fun aBoostIsActivatedOnlyWhenPaid() = runBlocking {
        val supplier = signIn(UserType.SUPPLIER)
        val promotions = app<PromotionRepository>()
        val now = System.currentTimeMillis()
        // Valid from one second ago for a day, but created inactive, so only payment can activate
        // it.
        promotions.createPromotion(Promotion(id = "boost-1", code = "BOOST-1", description = "Boost", targetProductId = "p1",
            targetProductName = "Teff", discountType = "BOOST", discountValue = 0.0, minOrderAmount = null, maxDiscount = null,
            validFrom = Date(now - 1000), validTo = Date(now + 86_400_000), isActive = false, usageLimit = null, usedCount = 0,
            createdAt = Date(now)))
        // Pending with a checkout link is not payment, so the boost must stay off.
        val provider = Provider(PaymentResult.Pending(transactionId = "tx-2", paymentUrl = "https://checkout.test/tx-2"))
        val boost = ProcessBoostPaymentUseCase(payments(provider), promotions)
        boost(supplier.id, "boost-1", 100.0, "chapa")
        assertFalse(promotions.getPromotionById("boost-1")!!.isActive)
        provider.result = paid
        boost(supplier.id, "boost-1", 100.0, "chapa")
        assertTrue(promotions.getPromotionById("boost-1")!!.isActive)
        // Both attempts asked for 100 × 1.035 = 103.5.
        assertEquals(listOf(103.5, 103.5), provider.charged)
    }

    /** Subscribes the signed-in user to [planId] through the app's subscription use case, paid or not by [provider]. */
    private fun subscribe(user: User, planId: String, amount: Double, provider: Provider) = runBlocking {
        // A new use case and repository are built on each call, so the Provider passed in decides
        // this subscription alone.
        ProcessSubscriptionPaymentUseCase(payments(provider), app(), app())(user.id, planId, amount, planId, "chapa")
    }

    @Test
    fun aPaidPlanGivesItsOwnTierAndAnUnpaidOneNothing() {
        val buyer = signIn(UserType.BUYER)
        val users = app<UserRepository>()
        subscribe(buyer, "PREMIUM", 299.0, Provider(unpaid))
        // The unpaid attempt leaves the user on BASIC.
        assertEquals(SubscriptionTier.BASIC, runBlocking { users.getUser(buyer.id)!!.subscriptionTier })
        subscribe(buyer, "PREMIUM", 299.0, Provider(paid))
        val user = runBlocking { users.getUser(buyer.id)!! }
        assertTrue(user.isSubscribed)
        assertEquals(SubscriptionTier.PREMIUM, user.subscriptionTier)
    }

    @Test
    fun tariffsPriceTheirPackagesAndExtraNotifications() = runBlocking {
        // The Bronze package is 100 and the Silver package 400.
        assertEquals(listOf(100.0, 400.0), listOf(NotificationTariff.BRONZE.getTotalPrice(), NotificationTariff.SILVER.getTotalPrice()))
        // An unknown plan id falls back to BRONZE, and the lowercase "silver" still maps to
        // SILVER.
        assertEquals(NotificationTariff.BRONZE, NotificationTariff.fromPlanId("no-such-plan"))
        assertEquals(NotificationTariff.SILVER, NotificationTariff.fromPlanId("silver"))
        val supplier = signIn(UserType.SUPPLIER)
        val fee = app<ProcessNotificationFeeUseCase>()
        // 120 on the Silver plan: the package plus 20 extra at 4 ETB, plus 3.5% by card
        fee(supplier.id, 120, "card", null, UserType.SUPPLIER, NotificationTariff.SILVER)
        // a product posted with no notifications pays the 10 ETB posting fee, by Telebirr without the card fee
        fee(supplier.id, 0, "telebirr", "product-1", UserType.SUPPLIER)
        // neither is paid through the stand-in: both stay pending at the amounts asked
        val asked = app<PaymentRepository>().getUserTransactions(supplier.id)
        assertEquals(setOf(496.8, 10.0), asked.map { it.amount }.toSet())
        assertTrue(asked.all { it.status.name == "PENDING" })
    }

    @Test
    fun aNotificationPackageNeverShrinksBelowItsTariff() {
        signIn(UserType.SUPPLIER)
        open("notification_purchase")
        click("I Understand & Agree")
        val vm = screenViewModel<NotificationPurchaseViewModel>()
        click("Silver", substring = true)
        // The quantity starts at the Silver package of 100, and "-" keeps it there.
        click("-")
        assertEquals(100, vm.uiState.value.quantity)
        click("+")
        // One over the package: 400 + 4 = 404.
        assertTrue(shows("Total: ETB 404.00"))
    }

    @Test
    fun aLoanRequestCarriesAFivePercentCommission() = runBlocking {
        val buyer = signIn(UserType.BUYER)
        val supplier = other(UserType.SUPPLIER, "Tigist Supplies")
        val create = app<CreateAgreementUseCase>()
        val agreements = app<AgreementRepository>()
        // 5% of the 2000 loan: 2000 × 0.05 = 100.
        val withLoan = create(buyer.id, supplier.id, null, "Teff", 10, "quintal", 11500.0, "", "", loanAmountRequested = 2000.0)
        assertEquals(100.0, agreements.getAgreementById(withLoan.getOrThrow())!!.commission, 0.0)
        Thread.sleep(2) // the use case names agreements by the millisecond
        val noLoan = create(buyer.id, supplier.id, null, "Teff", 10, "quintal", 11500.0, "", "")
        val plain = agreements.getAgreementById(noLoan.getOrThrow())!!
        assertEquals(0.0, plain.commission, 0.0)
        // Without a loan amount there is no commission and no loan request.
        assertFalse(plain.bankLoanRequested)
    }

    @Test
    fun theGateRefusesPaidFeaturesToAFreeUser() = runBlocking {
        val user = signIn(UserType.SUPPLIER)
        val gate = app<SubscriptionGateChecker>()
        assertTrue(gate.canAccess(user.id, SubscriptionFeature.BROWSE_PRODUCTS).first())
        val state = gate.getGateState(user.id, SubscriptionFeature.CREATE_PROMOTIONS).first()
        assertFalse(state.isAllowed)
        // A free user has no current tariff, and promotions need at least Bronze.
        assertNull(state.currentTariff)
        assertEquals(NotificationTariff.BRONZE, state.requiredTariff)
    }

    @Test
    fun aPaidPlanOpensTheGateAndPromotionCreation() {
        val supplier = signIn(UserType.SUPPLIER)
        runBlocking {
            // A business profile is stored before the paid Silver plan, and the promotion screen
            // is then used under it.
            app<UserProfileRepository>().createUserProfile(UserProfile(id = "profile-${supplier.id}", userId = supplier.id,
                businessName = "Tigist Supplies", businessType = "Trader", taxId = "0012345678", address = "Adama",
                description = null, majorProductsServices = null, createdAt = 0, updatedAt = 0))
        }
        subscribe(supplier, "SILVER", 400.0, Provider(paid))
        val gate = app<SubscriptionGateChecker>()
        assertTrue(runBlocking { gate.canAccess(supplier.id, SubscriptionFeature.CREATE_PROMOTIONS).first() })

        open("promotion")
        val vm = screenViewModel<CreatePromotionViewModel>()
        // Events wait until the view model has seen the plan.
        until { vm.uiState.value.canCreatePromotions }
        vm.onEvent(CreatePromotionEvent.ToggleCategory("COUPON"))
        vm.onEvent(CreatePromotionEvent.CodeChanged("TEFF10"))
        vm.onEvent(CreatePromotionEvent.DiscountValueChanged("10"))
        vm.onEvent(CreatePromotionEvent.DescriptionChanged("Ten percent off teff"))
        // Category, code, value and description are set before CreatePromotion, which acts on them
        // together.
        vm.onEvent(CreatePromotionEvent.CreatePromotion)
        until { runBlocking { app<PromotionRepository>().getPromotionByCode("TEFF10") } != null }
        assertFalse(vm.uiState.value.showPromotionUpsell)
        // the coupon's 20 ETB fee is then asked for on the boost payment screen
        until { currentRoute() == "promotion_boost_payment/{userId}/{promotionId}/{amount}/{description}" }
        // The boost payment route carries the new promotion's id.
        assertNotNull(navController().currentBackStackEntry!!.arguments!!.getString("promotionId"))

        // a notice is covered by one of the plan's notifications: live at once, with nothing to pay
        open("promotion")
        val notice = screenViewModel<CreatePromotionViewModel>()
        // The active subscription must be loaded before creating, so the notice can draw on the
        // plan's notifications.
        until { notice.uiState.value.canCreatePromotions && notice.uiState.value.activeSubscription != null }
        notice.onEvent(CreatePromotionEvent.ToggleCategory("NOTICE"))
        notice.onEvent(CreatePromotionEvent.DescriptionChanged("Harvest market on Saturday"))
        notice.onEvent(CreatePromotionEvent.DurationDaysChanged("3"))
        notice.onEvent(CreatePromotionEvent.CreatePromotion)
        until { runBlocking { app<PromotionRepository>().getActivePromotions().first() }.any { it.discountType == "NOTICE" } }
        // The notice went live without a detour to payment.
        assertFalse(currentRoute()!!.startsWith("promotion_boost_payment"))
    }

    @Test
    fun aPostingGoesLiveOnAPaidPlansCreditsAndNotUnpaid() {
        val supplier = signIn(UserType.SUPPLIER)
        val products = app<ProductRepository>()
        runBlocking {
            // Stored inactive, so only a successful go-live payment or credit use can activate it.
            products.createProduct(Product(id = "teff-1", name = "White Teff", description = "White teff, fresh", price = 300.0,
                quantity = 10, currency = "ETB", imageUrl = null, region = "Oromia", category = "Cereal", sellerId = supplier.id,
                sellerName = supplier.name, updatedAt = System.currentTimeMillis(), isActive = false))
        }
        // Each call opens a new checkout for 10 notifications with goLive set. It returns the
        // first status that is Error, Pending or Success.
        fun payToGoLive(): PaymentStatus {
            val vm = checkout("notification_fee_payment/10/${supplier.id}?productId=teff-1&goLive=true")
            click("Pay Notification Fee")
            until { vm.uiState.value.status.let { it is PaymentStatus.Error || it is PaymentStatus.Pending || it is PaymentStatus.Success } }
            return vm.uiState.value.status
        }
        // Without a plan the go-live fee is not paid, and the product stays inactive.
        assertFalse(payToGoLive() is PaymentStatus.Success)
        assertFalse(runBlocking { products.getProductById("teff-1")!!.isActive })

        // With a paid Silver plan the posting is covered by the plan's credits.
        subscribe(supplier, "SILVER", 400.0, Provider(paid))
        assertTrue(payToGoLive() is PaymentStatus.Success)
        assertTrue(runBlocking { products.getProductById("teff-1")!!.isActive })
        // nothing was charged for it: the credit-use record is of 0 ETB
        assertTrue(runBlocking { app<PaymentRepository>().getUserTransactions(supplier.id) }.any { it.amount == 0.0 })
    }

    /**
     * The return type tells screenViewModel which view model to fetch from the entry shown after
     * the terms are accepted.
     */
    private fun checkout(route: String): PaymentViewModel {
        open(route)
        click("I Understand & Agree")
        return screenViewModel()
    }

    @Test
    fun aPaidProPlanMakesTheDelivererPro() {
        val deliverer = signIn(UserType.DELIVERER)
        // A paid DELIVERY_PRO plan; the dashboard must then report a Pro member.
        subscribe(deliverer, "DELIVERY_PRO", 50.0, Provider(paid))
        open("deliverer_dashboard")
        val dashboard = screenViewModel<DelivererDashboardViewModel>()
        until { dashboard.uiState.value.isProMember }
    }
}
