package com.renvavex.deals

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.feature.payment.domain.usecases.VerifyPaymentUseCase
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseEvent
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Payment jobs 8-11. The backend stand-in never confirms a payment, so each ends in its unpaid path. */
class PaymentJobsTest : AppHarness(grantPermissions = false) {

    /** Sends [event] to a payment view model made with these navigation arguments; returns it once settled. */
    private fun pay(event: PaymentEvent, vararg args: Pair<String, Any?>): PaymentViewModel {
        val vm = Graph.make<PaymentViewModel>(mapOf(*args))
        vm.onEvent(event)
        Graph.until { vm.uiState.value.status is PaymentStatus.Error || vm.uiState.value.status is PaymentStatus.Success }
        return vm
    }

    /** The amounts the backend was asked to charge. */
    private fun charged() = backend.table("payments").values.mapNotNull { (it["amount"] as? Number)?.toDouble() }

    @Test
    fun escrowDepositStaysUnpaidAndHoldsNothing() {
        val buyer = Graph.signIn(UserType.BUYER)
        val supplier = Graph.other(UserType.SUPPLIER, "Tigist Supplies")
        val agreements = Graph.get<AgreementRepository>("bindAgreementRepository")
        val id = "agreement_escrow_${System.nanoTime()}"
        runBlocking {
            agreements.createAgreement(Agreement(id = id, buyerId = buyer.id, supplierId = supplier.id, productDetails = "Coffee",
                quantity = 4, unit = "bag", amount = 10000.0, terms = "", type = AgreementType.SUPPLIER_PURCHASE,
                deliveryDetails = "", status = "SIGNED", signedByBuyer = true, signedBySupplier = true, signedByBuyerAt = null,
                agreementDocumentUrl = null, bankLoanRequested = false, signedBySupplierAt = null, telebirrHoldAmount = null,
                serviceFee = null, createdAt = 0, updatedAt = 0))
        }
        val vm = pay(PaymentEvent.ProcessEscrow, "agreementId" to id, "totalAmount" to 10000f, "userId" to buyer.id)
        assertTrue(vm.uiState.value.status is PaymentStatus.Error)
        // 25% deposit plus the 3.5% Chapa fee
        assertTrue(2587.5 in charged())
        assertEquals("NOT_SETUP", runBlocking { agreements.getAgreementById(id)!!.escrowStatus })
        val local = runBlocking { Graph.make<PaymentRepository>().getUserTransactions(buyer.id) }
        assertEquals("PENDING", local.single().status.name)
    }

    @Test
    fun notificationFeeAndPackageStayUnpaid() {
        val supplier = Graph.signIn(UserType.SUPPLIER)
        val fee = pay(PaymentEvent.ProcessNotificationFee, "quantity" to 10, "userId" to supplier.id)
        assertTrue(fee.uiState.value.status is PaymentStatus.Error)
        assertTrue(51.75 in charged()) // 10 x 5 ETB + 3.5%

        val purchase = Graph.make<NotificationPurchaseViewModel>(mapOf("productId" to "GENERIC_PURCHASE"))
        purchase.onEvent(NotificationPurchaseEvent.SelectTariff(NotificationTariff.SILVER))
        assertEquals(400.0, purchase.uiState.value.totalCost, 0.0)
        purchase.onEvent(NotificationPurchaseEvent.ProcessPayment)
        Graph.until { purchase.uiState.value.error != null }
        assertFalse(purchase.uiState.value.isPaymentSuccess)
        assertTrue(414.0 in charged())
    }

    @Test
    fun promotionBoostPriceInfoAndAiFeesStayUnpaid() {
        val supplier = Graph.signIn(UserType.SUPPLIER)
        assertTrue(pay(PaymentEvent.ProcessPromotionFee, "productTypes" to 2, "weeks" to 3).uiState.value.error != null)
        assertTrue(62.1 in charged()) // 2 x 3 x 10 ETB + 3.5%
        assertTrue(pay(PaymentEvent.ProcessBoostPayment, "promotionId" to "promo-1", "amount" to 100f).uiState.value.error != null)
        assertTrue(103.5 in charged())
        val before = charged().count { it == 20.7 }
        assertTrue(pay(PaymentEvent.ProcessPriceInfo, "priceInfoId" to "teff").uiState.value.error != null)
        assertEquals(before + 1, charged().count { it == 20.7 })
        // the AI matching unlock (ai_matching_payment/{userId}?productId=ai_matching_unlock) is a 20 ETB fee
        assertTrue(pay(PaymentEvent.ProcessNotificationFee, "productId" to "ai_matching_unlock", "userId" to supplier.id)
            .uiState.value.error != null)
        assertEquals(before + 2, charged().count { it == 20.7 })
    }

    @Test
    fun verifyingAPendingPaymentDoesNotConfirmIt() {
        val buyer = Graph.signIn(UserType.BUYER)
        pay(PaymentEvent.ProcessPriceInfo, "priceInfoId" to "teff", "userId" to buyer.id)
        val payments = Graph.make<PaymentRepository>()
        val pending = runBlocking { payments.getUserTransactions(buyer.id) }.single()
        val result = runBlocking { Graph.make<VerifyPaymentUseCase>()(pending.transactionId, "CHAPA") }
        assertTrue(result is PaymentResult.Failure)
        assertEquals("PENDING", runBlocking { payments.getUserTransactions(buyer.id) }.single().status.name)
    }
}
