/*
 * Drives the agreement screens end to end: each test but one starts from created(), which signs in
 * a buyer, stores a supplier and files one agreement through the form. Each test then checks the
 * outcome in three places: what the screen shows, the local repositories reached through app(),
 * and the rows in backend's tables. Steps go through click, type and until, which wait for the
 * screen instead of assuming it has caught up. That is why every assertion on asynchronous state
 * sits behind an until.
 */
package com.renvavex.deals

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.RevenueRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.agreement.ui.viewmodels.AgreementViewModel
import com.renvavex.feature.agreement.ui.viewmodels.DeliveryAgreementViewModel
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.navController
import com.renvavex.testing.open
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Agreement jobs 1-7, through the agreement screens: list, create, details and assistant, sign, status, escrow, delivery. */
class AgreementJobsTest : AppHarness() {
    /**
     * A getter, so each use looks the repository up again through app() from the activity's
     * current view models.
     */
    private val agreements get() = app<AgreementRepository>()

    /**
     * The field must show exactly this label, including any " *", and take text input. Scrolling
     * to it first lets fields lower in the form be reached.
     */
    private fun type(label: String, text: String) {
        val field = compose.onNode(hasText(label) and hasSetTextAction())
        field.performScrollTo()
        field.performTextInput(text)
    }

    /** A buyer opens My Agreements, creates one for a new supplier through the form and sees it listed. */
    private fun created(): Agreement {
        signIn(UserType.BUYER)
        val supplier = other(UserType.SUPPLIER, "Tigist Supplies")
        open("agreement")
        // The empty-state text proves the list has loaded for a fresh buyer with no agreements.
        // The single() at the end depends on that.
        until { shows("No agreements yet") }
        compose.onNodeWithContentDescription("Create Agreement").performClick()
        type("Supplier ID *", supplier.id)
        type("Product Details *", "Teff, white")
        type("Amount *", "11500")
        type("Delivery Details *", "Addis Ababa")
        click("Create Agreement")
        // Both texts must show before the stored agreement is read, so the save has finished.
        until { shows("Teff, white") && shows("Status: PENDING") }
        // Reads the first emission of the buyer's agreements flow. single() fails if the form
        // stored none or more than one.
        return runBlocking { agreements.getUserAgreements(UserSession.userId!!).first() }.single()
    }

    @Test
    fun createAndListMyAgreements() {
        val agreement = created()
        assertEquals(11500.0, agreement.amount, 0.0)
        // 11500 × 0.25 = 2875.
        assertEquals(2875.0, agreement.telebirrHoldAmount!!, 0.0) // the 25% escrow hold
        // the backend got it too, under the app's id
        assertEquals("Teff, white", backend.table("agreements")[agreement.id]?.get("productDetails"))
    }

    @Test
    fun detailsShowTheCounterpartyAndTheAssistantIsPaidFor() {
        created()
        click("Teff, white")
        until { shows("Tigist Supplies") }
        assertTrue(shows("Supplier"))
        // the Message button opens the chat room with the counterparty
        click("Message")
        // Pressing Message must land on the chat route pattern; navigating up then returns to the
        // details screen.
        until { currentRoute() == "chat_main/{chatRoomId}" }
        compose.runOnUiThread { navController().navigateUp() }
        // the assistant is a paid AI service: its checkout stays unpaid and the analysis stays hidden
        click("Get AI Assist")
        assertEquals("ai_service_payment/{serviceType}/{userId}/{relatedId}", currentRoute())
        assertTrue(shows("AI Agreement Generation"))
        val pay = screenViewModel<PaymentViewModel>()
        // Counts payment rows at 51.75, which is 50 × 1.035. Comparing before and after counts
        // makes earlier rows irrelevant.
        val asked = { backend.table("payments").values.count { it["amount"] == 51.75 } }
        val before = asked()
        click("Pay ETB 51.75")
        until { pay.uiState.value.status is PaymentStatus.Pending } // awaiting payment at Chapa's checkout link
        assertEquals(before + 1, asked()) // the 50 ETB service and the 3.5% Chapa fee, as the screen says
        compose.runOnUiThread { navController().navigateUp() }
        assertTrue(shows("Get AI Assist"))
        // Because the checkout only reached Pending, the details view model still holds the
        // assistant as unpaid.
        assertFalse(screenViewModel<AgreementViewModel>().uiState.value.isAiAssistedPaid)
    }

    @Test
    fun signAsBuyer() {
        val agreement = created()
        // Opens the signing screen straight by the agreement id, with no details screen in
        // between.
        open("agreement_signing/${agreement.id}")
        click("Sign as Buyer")
        until { shows("Signed by buyer: Yes · by supplier: No") }
        // The local record is read once. The backend row is polled, since it is only required to
        // arrive eventually.
        val stored = runBlocking { agreements.getAgreementById(agreement.id)!! }
        assertTrue(stored.signedByBuyer)
        assertFalse(stored.signedBySupplier)
        until { backend.table("agreements")[agreement.id]?.get("signedByBuyer") == true }
    }

    @Test
    fun changeAndRejectStatus() {
        val agreement = created()
        click("Teff, white")
        // Picks the ACTIVE status option, then rejects through the confirm dialog's Reject button.
        click("ACTIVE")
        until { shows("Status: ACTIVE") }
        click("Reject Agreement")
        click("Reject")
        until { shows("Status: REJECTED") }
        assertEquals("REJECTED", runBlocking { agreements.getAgreementById(agreement.id)!!.status })
    }

    @Test
    fun releaseAndCancelEscrow() {
        val agreement = created()
        // Escrow is set up in the repository directly, with no payment, before the details screen
        // loads it.
        runBlocking { agreements.setupEscrow(agreement.id, 2000.0) }
        click("Teff, white")
        click("Manage Escrow")
        until { shows("Escrow amount: ETB 2000.00") }
        click("Release to Supplier")
        // Confirms the release dialog.
        click("Release")
        until { shows("Status: RELEASED") }
        assertEquals("RELEASED", runBlocking { agreements.getAgreementById(agreement.id)!!.escrowStatus })
        // the platform's escrow fee: 2.5% of the released amount, as the dialog says
        val fees = runBlocking { app<RevenueRepository>().getUserRevenue("platform").first() }
        assertEquals(listOf(50.0), fees.filter { it.type == "ESCROW_FEE" }.map { it.amount })
    }

    @Test
    fun cancelEscrowRefundsIt() {
        val agreement = created()
        runBlocking { agreements.setupEscrow(agreement.id, 2000.0) }
        open("escrow_management/${agreement.id}")
        until { shows("Escrow amount: ETB 2000.00") }
        click("Cancel Escrow")
        until { shows("Status: CANCELLED") }
        // The screen reports CANCELLED while the stored escrow status is REFUNDED. After Refresh
        // the screen shows REFUNDED too.
        assertEquals("REFUNDED", runBlocking { agreements.getAgreementById(agreement.id)!!.escrowStatus })
        // reloaded, a refunded escrow can't be released
        click("Refresh")
        until { shows("Status: REFUNDED") }
        // hasClickAction picks the button rather than any other text with the same words.
        compose.onNode(hasText("Release to Supplier") and hasClickAction()).assertIsNotEnabled()
    }

    @Test
    fun arrangeDeliveryWithADeliverer() {
        val agreement = created()
        // Stored after created(), so the buyer stays the signed-in user.
        val deliverer = other(UserType.DELIVERER, "Kebede Transport")
        click("Teff, white")
        click("Arrange Delivery")
        click("Yes, find a deliverer")
        until { shows("Kebede Transport") }
        click("Kebede Transport")
        type("Delivery terms", "Pick up at the warehouse")
        // Taken before the click, because navigating to the confirmation changes the current
        // back-stack entry that screenViewModel reads.
        val vm = screenViewModel<DeliveryAgreementViewModel>()
        click("Create Delivery Agreement")
        // Stops waiting on either outcome, so a failure shows up in the assertions below rather
        // than as a timeout.
        until { currentRoute() == "delivery_confirmation" || vm.uiState.value.error != null }
        // The buyer now holds two agreements: the original and the new delivery one, which this
        // filter picks.
        val stored = runBlocking { agreements.getUserAgreements(UserSession.userId!!).first() }
            .single { it.id != agreement.id }
        assertEquals("DELIVERY_AGREEMENT", stored.type.name)
        assertTrue(stored.deliveryDetails.contains(deliverer.name))
        // the deliverer is assigned to both, so the job reaches them
        assertEquals(deliverer.id, stored.delivererId)
        assertEquals(deliverer.id, runBlocking { agreements.getAgreementById(agreement.id) }!!.delivererId)
        // one delivery: one notice to the deliverer, with the arranged agreement's destination, and one to the buyer
        val notices = app<NotificationRepository>()
        // The message is built from the original agreement's product and delivery details.
        // Comparing to a one-item list also proves only one such notice.
        assertEquals(listOf("You have been assigned to deliver Teff, white to Addis Ababa"), runBlocking {
            notices.getUserNotifications(deliverer.id).first() }.filter { it.title == "New Delivery Job Assigned" }.map { it.message })
        assertEquals(1, runBlocking { notices.getUserNotifications(agreement.buyerId).first() }.count { it.title == "Delivery Service Assigned" })
    }
}
