/*
 * Covers notification jobs through AppHarness: cart totals and checkout, the list's fetch on open
 * with read state kept across a sync, and buying notification credits. Tests set a current user,
 * seed data through the cart view model or the backend's notifications table, then drive the
 * opened screen or a view model's events. Results are checked against UI text, view model state,
 * the current route, backend rows and repository queries; each check waits first where state
 * arrives asynchronously.
 */
package com.renvavex.market

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.feature.notification.ui.NotificationEvent
import com.renvavex.feature.notification.ui.NotificationViewModel
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartEvent
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseEvent
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.settle
import com.renvavex.testing.currentRoute
import com.renvavex.testing.dep
import com.renvavex.testing.open
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationTest : AppHarness() {

    /** Job 12 and the notification-cost rule: 5 ETB a notification plus 20 ETB per AI consultation. */
    @Test
    fun notificationCartCountsAndCosts() {
        currentUser(probe(), "cart-1")
        val cartVm = viewModel<NotificationCartViewModel>()
        cartVm.addProductToCart("p1", "Teff", "Cereal", notificationCount = 10)
        cartVm.addProductToCart("p2", "Coffee", "Beverage", notificationCount = 4, enableAiConsultation = true)
        open(MainDestination.NotificationCart.route)
        // The total of 90.00 is 10 × 5 for teff, plus 4 × 5 for coffee, plus 20 for coffee's AI
        // consultation.
        compose.waitUntil(15_000) { compose.onAllText("Total: 90.00 ETB") }
        val coffee = cartVm.uiState.value.cart!!.items.first { it.productId == "p2" }
        // Coffee goes to 6 notifications with AI off, costing 30; added to teff's 50, the total is
        // 80.
        cartVm.onEvent(NotificationCartEvent.UpdateItem(coffee.id, 6, false))
        eventually { cartVm.uiState.value.cart!!.grandTotal == 80.0 }
        compose.onNodeWithText("Checkout").performClick()
        // The UI must be idle before the route is read, or the checkout navigation may not have
        // happened yet.
        compose.waitForIdle()
        assertEquals(MainDestination.NotificationFeePayment.route, currentRoute())
        // Clearing the cart comes last, after checkout has already routed to the fee payment.
        cartVm.onEvent(NotificationCartEvent.ClearCart)
        eventually { cartVm.uiState.value.cart!!.isEmpty() }
    }

    /**
     * The list fetches on open what waits on the backend, and read stays read: Mark as read and Mark all as read
     * reach the backend, so the next sync doesn't bring the unread state back.
     */
    @Test
    fun theListFetchesOnOpenAndReadStaysReadAfterASync() {
        val user = currentUser(probe(), "reader-12")
        // The rows are written only to the backend, so they can reach the list only through the
        // fetch that runs when the screen opens.
        for (id in listOf("n-12a", "n-12b")) backend.table("notifications")[id] = mutableMapOf("id" to id, "userId" to user.id,
            "title" to "Teff offer $id", "message" to "White teff from Arsi", "type" to "PRODUCT_MATCH", "isRead" to false,
            "createdAt" to java.time.Instant.now().toString())
        // Counts the user's rows that the backend itself holds as read, to prove each mark reached
        // the backend and not only local state.
        val read = { backend.table("notifications").values.count { it["userId"] == user.id && it["isRead"] == true } }
        open("notifications")
        val vm = screenViewModel<NotificationViewModel>()
        settle { vm.uiState.value.notifications.size == 2 && vm.uiState.value.unreadCount == 2 }
        vm.onEvent(NotificationEvent.MarkAsRead("n-12a"))
        settle { read() == 1 && vm.uiState.value.unreadCount == 1 }
        compose.onNodeWithContentDescription("Mark all as read").performClick()
        settle { read() == 2 }
        val notes = dep<NotificationRepository>(vm)
        // A sync pulls the backend state back into local storage; the read flags survive only
        // because both marks were written to the backend.
        runBlocking { notes.syncNotifications(user.id) }
        assertEquals(0, runBlocking { notes.getUnreadNotificationCount(user.id) })
    }

    /** Job 13: buying notification credits from the list goes to the purchase screen; the payment stays unpaid. */
    @Test
    fun buyNotificationCreditsStaysUnpaid() {
        val user = currentUser(probe(), "buyer-13")
        open("notifications")
        compose.onNodeWithContentDescription("Buy notifications").performClick()
        compose.waitForIdle()
        assertEquals(MainDestination.NotificationPurchase.route, currentRoute())
        val vm = viewModel<NotificationPurchaseViewModel>()
        // A tariff must be selected before ProcessPayment, since the payment is for the selected
        // tariff.
        vm.onEvent(NotificationPurchaseEvent.SelectTariff(NotificationTariff.BRONZE))
        vm.onEvent(NotificationPurchaseEvent.ProcessPayment)
        // Waits for any of the three possible outcomes so the test does not depend on which one
        // occurs, then asserts that success was not among them.
        settle { vm.uiState.value.error != null || vm.uiState.value.paymentUrl != null || vm.uiState.value.isPaymentSuccess }
        assertTrue(!vm.uiState.value.isPaymentSuccess)
        // No subscription exists for the user, so an unpaid attempt grants nothing.
        assertTrue(runBlocking { dep<SubscriptionRepository>(vm).getUserSubscriptions(user.id).first() }.isEmpty())
    }
}
