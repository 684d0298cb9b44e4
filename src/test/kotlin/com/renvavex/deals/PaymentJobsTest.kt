/*
 * Drives each paid screen from its route, pays, and checks that the payment ends failed or
 * pending, never confirmed, while the backend's payments table still records the amount asked for,
 * fee included. The helpers work in order: checkout opens a route and accepts the disclosure, pay
 * sends an event and waits for an end state, and charged reads every amount in the payments table.
 * Because charged sees all rows written so far in a test, later checks look for a value being
 * present or count the rows that carry it, rather than reading the last row. Each charged amount
 * checked here is the base price times 1.035.
 */
package com.renvavex.deals

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.open
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Payment jobs 8-11, through the payment screens. The backend stand-in never confirms a payment, so each ends unpaid
 * (failed, or pending at the provider's checkout link). */
class PaymentJobsTest : AppHarness() {

    /** Opens a payment [route], accepts the financial disclosure and returns the screen's view model. */
    private fun checkout(route: String): PaymentViewModel {
        open(route)
        // The disclosure must be accepted before the payment screen's view model is taken;
        // screenViewModel's type is inferred from this function's return type.
        click("I Understand & Agree")
        return screenViewModel()
    }

    /** Sends [event] as the screen's pay button does; returns the view model once the payment has ended. */
    private fun PaymentViewModel.pay(event: PaymentEvent): PaymentViewModel {
        onEvent(event)
        // The wait also stops on Success, so it ends however the payment goes; callers then assert
        // unpaid, which fails if the payment succeeded.
        until { unpaid || uiState.value.status is PaymentStatus.Success }
        return this
    }

    /**
     * Error and Pending both count as unpaid, so a declined payment and one left waiting at the
     * provider's checkout link are treated alike.
     */
    private val PaymentViewModel.unpaid get() = uiState.value.status.let { it is PaymentStatus.Error || it is PaymentStatus.Pending }

    /** The amounts the backend was asked to charge. */
    private fun charged() = backend.table("payments").values.mapNotNull { (it["amount"] as? Number)?.toDouble() }

    /**
     * Stores a 10000 ETB supplier-purchase agreement that both the buyer and a newly made supplier
     * have signed, so the agreement detail screen opened from its id has a deposit to pay.
     */
    private fun signedAgreement(buyer: User): Agreement {
        val supplier = other(UserType.SUPPLIER, "Tigist Supplies")
        // The nanoTime suffix gives each call its own id, so repeated calls do not collide.
        val agreement = Agreement(id = "agreement_escrow_${System.nanoTime()}", buyerId = buyer.id, supplierId = supplier.id,
            productDetails = "Coffee", quantity = 4, unit = "bag", amount = 10000.0, terms = "", type = AgreementType.SUPPLIER_PURCHASE,
            deliveryDetails = "", status = "SIGNED", signedByBuyer = true, signedBySupplier = true, signedByBuyerAt = null,
            agreementDocumentUrl = null, bankLoanRequested = false, signedBySupplierAt = null, telebirrHoldAmount = null,
            serviceFee = null, createdAt = 0, updatedAt = 0)
        // createAgreement suspends, so it runs to completion before the id is returned for
        // navigation.
        runBlocking { app<AgreementRepository>().createAgreement(agreement) }
        return agreement
    }

    @Test
    fun escrowDepositStaysUnpaidAndHoldsNothing() {
        val buyer = signIn(UserType.BUYER)
        val agreement = signedAgreement(buyer)
        open("agreement_detail/${agreement.id}")
        click("Pay Escrow Deposit")
        click("I Understand & Agree")
        // Taken after the disclosure is accepted, as in checkout, but here the screen is reached
        // through the detail screen's button rather than by route.
        val vm = screenViewModel<PaymentViewModel>()
        // 25% deposit plus the 3.5% Chapa fee
        click("Pay ETB 2587.50")
        until { vm.unpaid }
        assertTrue(shows("I have paid, check status"))
        assertTrue(shows("Escrow Payment")) // its title
        // 10000 × 25% = 2500, and 2500 × 1.035 = 2587.5, the amount sent to the backend.
        assertTrue(2587.5 in charged())
        // No escrow hold is set up, because the deposit was never confirmed.
        assertEquals("NOT_SETUP", runBlocking { app<AgreementRepository>().getAgreementById(agreement.id)!!.escrowStatus })
        val local = runBlocking { app<PaymentRepository>().getUserTransactions(buyer.id) }
        // single() also asserts that exactly one local transaction was written for the buyer.
        assertEquals("PENDING", local.single().status.name)
    }

    @Test
    fun notificationFeeAndPackageStayUnpaid() {
        val supplier = signIn(UserType.SUPPLIER)
        val fee = checkout("notification_fee_payment/10/${supplier.id}")
        // The route's 10 becomes the notification count shown on the screen.
        assertTrue(shows("Notifications: 10"))
        click("Pay Notification Fee")
        until { fee.unpaid }
        assertTrue(51.75 in charged()) // 10 x 5 ETB + 3.5%

        open("notification_purchase")
        click("I Understand & Agree")
        val purchase = screenViewModel<NotificationPurchaseViewModel>()
        click("Silver", substring = true)
        until { shows("Total: ETB 400.00") }
        click("Chapa")
        click("Pay ETB 400.00")
        until { purchase.uiState.value.paymentUrl != null } // awaiting payment at Chapa's checkout link
        assertFalse(purchase.uiState.value.isPaymentSuccess)
        // 400 × 1.035 = 414: the Silver total on screen is before the fee, and the amount charged
        // is after it.
        assertTrue(414.0 in charged())
    }

    @Test
    fun promotionBoostPriceInfoAndAiFeesStayUnpaid() {
        val supplier = signIn(UserType.SUPPLIER)
        assertTrue(checkout("promotion_fee_payment/2/3/${supplier.id}").pay(PaymentEvent.ProcessPromotionFee).unpaid)
        assertTrue(62.1 in charged()) // 2 x 3 x 10 ETB + 3.5%
        val boost = checkout("promotion_boost_payment/${supplier.id}/promo-1/100.0/Boost")
        click("Boost payment - 100.0 ETB") // the boost's price, as charged
        until { boost.unpaid }
        // 100 × 1.035 = 103.5.
        assertTrue(103.5 in charged())
        // Rows of 20.7 (20 × 1.035) are counted first, so each of the three 20 ETB payments below
        // must add exactly one row, whatever the test has already written.
        val before = charged().count { it == 20.7 }
        assertTrue(checkout("price_info_payment/teff/${supplier.id}").pay(PaymentEvent.ProcessPriceInfo).unpaid)
        assertEquals(before + 1, charged().count { it == 20.7 })
        // the AI matching unlock is a 20 ETB fee
        assertTrue(checkout("ai_matching_payment/${supplier.id}?productId=ai_matching_unlock").pay(PaymentEvent.ProcessNotificationFee).unpaid)
        // The AI matching route is paid with the notification-fee event, yet it charges the same
        // 20.7 as price info.
        assertEquals(before + 2, charged().count { it == 20.7 })
        // an AI service (supplier ranking) is 20 ETB too
        open("ai_service_payment/RANKING/${supplier.id}/inbox")
        val ai = screenViewModel<PaymentViewModel>()
        click("Pay ETB 20.70")
        until { ai.unpaid }
        assertEquals(before + 3, charged().count { it == 20.7 })
    }

    @Test
    fun verifyingAPendingPaymentDoesNotConfirmIt() {
        val buyer = signIn(UserType.BUYER)
        open("ai_service_payment/RANKING/${buyer.id}/inbox")
        val vm = screenViewModel<PaymentViewModel>()
        click("Pay ETB 20.70")
        // Waits for Pending specifically, because the next steps need a payment that is still
        // awaiting the provider.
        until { vm.uiState.value.status is PaymentStatus.Pending }
        val payments = app<PaymentRepository>()
        // single() requires that this buyer has exactly one local transaction, the one just
        // started.
        val pending = runBlocking { payments.getUserTransactions(buyer.id) }.single()
        // marked failed meanwhile; the verify's answer (still pending at the provider) is recorded on it
        runBlocking { payments.updateTransactionStatus(pending.transactionId, PaymentResult.Failure("declined")) }
        // Rows are counted before the verify, so any new payment row the verify wrote would show
        // up in the count below.
        val rows = backend.table("payments").size
        click("Verify Payment Status")
        // The local record, marked failed just above, returns to PENDING once the verify's answer
        // is stored.
        until { runBlocking { payments.getUserTransactions(buyer.id) }.single().status.name == "PENDING" }
        assertEquals(rows, backend.table("payments").size) // the verify found its payment
        // The screen stays pending too, so verifying does not turn a pending payment into a
        // success.
        assertTrue(vm.uiState.value.status is PaymentStatus.Pending)
    }
}
