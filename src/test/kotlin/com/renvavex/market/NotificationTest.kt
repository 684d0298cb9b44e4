package com.renvavex.market

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.feature.notification.domain.models.NotificationSortCriterion
import com.renvavex.feature.notification.navigation.NotificationDestination
import com.renvavex.feature.notification.ui.CheckoutStatus
import com.renvavex.feature.notification.ui.NotificationEvent
import com.renvavex.feature.notification.ui.NotificationViewModel
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartEvent
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseEvent
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationTest : AppHarness() {

    /** A notification the backend holds for [userId], as the server sends it. */
    private fun serverNotification(id: String, userId: String, title: String, message: String, type: String) {
        backend.table("notifications")[id] = mutableMapOf(
            "id" to id, "userId" to userId, "title" to title, "message" to message, "type" to type,
            "isRead" to false, "createdAt" to "2026-12-16T08:00:00Z", "relatedEntityId" to "supplier-$id"
        )
    }

    private fun signedInWithNotifications(userId: String): NotificationViewModel {
        currentUser(probe(), userId)
        val vm = viewModel<NotificationViewModel>()
        serverNotification("$userId-a", userId, "Teff offer", "White teff from Arsi, price: 8,000 ETB", "PRODUCT_MATCH")
        serverNotification("$userId-b", userId, "Maize alert", "Maize in Jimma at 3,000 birr", "PRICE_ALERT")
        vm.setCurrentUser(userId)
        vm.onEvent(NotificationEvent.Refresh)
        eventually { vm.uiState.value.notifications.size == 2 }
        return vm
    }

    /** Job 9: the list syncs from the server, counts the unread, and marks one and then all as read. */
    @Test
    fun listMarkReadAndUnreadCount() {
        val vm = signedInWithNotifications("reader-1")
        open("notifications")
        compose.onNodeWithText("Teff offer").assertExists()
        eventually { vm.uiState.value.unreadCount == 2 }
        vm.onEvent(NotificationEvent.MarkAsRead("reader-1-a"))
        eventually { vm.uiState.value.unreadCount == 1 }
        assertTrue(vm.uiState.value.notifications.first { it.id == "reader-1-a" }.isRead)
        vm.onEvent(NotificationEvent.MarkAllAsRead)
        eventually { vm.uiState.value.unreadCount == 0 }
        vm.onEvent(NotificationEvent.LoadNotifications("reader-1"))
        eventually { vm.uiState.value.notifications.size == 2 && vm.uiState.value.notifications.all { it.isRead } }
    }

    /** Job 10: opening a notification shows it, marks it read, and its Negotiate action leads to AI matching. */
    @Test
    fun openANotificationAndActOnIt() {
        signedInWithNotifications("reader-2")
        open("notifications")
        compose.onNodeWithText("Teff offer").performClick()
        compose.waitForIdle()
        assertEquals(NotificationDestination.Detail.route, currentRoute())
        compose.waitUntil(15_000) { compose.onAllText("Status: Read") }
        compose.onNodeWithText("Negotiate").performClick()
        compose.waitForIdle()
        assertEquals(MainDestination.AIMatching.route, currentRoute())
    }

    /** Job 11: the deals are screened and sorted, and the one-tap checkout drafts the agreement and waits unpaid. */
    @Test
    fun screenDealsAndOneTapCheckoutStaysUnpaid() {
        val vm = signedInWithNotifications("reader-3")
        eventually { vm.uiState.value.topAnalyzedDeals.size == 2 }
        vm.onEvent(NotificationEvent.SetSortCriterion(NotificationSortCriterion.LOWEST_PRICE))
        eventually { vm.uiState.value.topAnalyzedDeals.first().commodityName == "White Maize" }
        assertEquals(listOf(3000.0, 8000.0), vm.uiState.value.topAnalyzedDeals.map { it.quotedPrice })
        vm.onEvent(NotificationEvent.StartSeamlessCheckout("reader-3-a", "supplier-reader-3-a"))
        compose.mainClock.advanceTimeBy(2_000)
        eventually(10_000) { vm.uiState.value.checkoutStatus != CheckoutStatus.SIGNING &&
            vm.uiState.value.checkoutStatus != CheckoutStatus.DRAFTING_AGREEMENT &&
            (vm.uiState.value.checkoutStatus != CheckoutStatus.PENDING_PAYMENT || vm.uiState.value.checkoutPaymentUrl != null ||
                vm.uiState.value.error != null) }
        assertNotEquals("Payment automatically finalized.", vm.uiState.value.error)
        val agreement = runBlocking { dep<AgreementRepository>(vm).getAgreementsByUser("reader-3").first() }.single()
        assertEquals(8000.0, agreement.amount, 0.0)
        assertNotEquals("PAID", agreement.paymentStatus)
    }

    /** Job 12 and the notification-cost rule: 5 ETB a notification plus 20 ETB per AI consultation. */
    @Test
    fun notificationCartCountsAndCosts() {
        currentUser(probe(), "cart-1")
        val cartVm = viewModel<NotificationCartViewModel>()
        cartVm.addProductToCart("p1", "Teff", "Cereal", notificationCount = 10)
        cartVm.addProductToCart("p2", "Coffee", "Beverage", notificationCount = 4, enableAiConsultation = true)
        open(MainDestination.NotificationCart.route)
        compose.waitUntil(15_000) { compose.onAllText("Total: 90.00 ETB") }
        val coffee = cartVm.uiState.value.cart!!.items.first { it.productId == "p2" }
        cartVm.onEvent(NotificationCartEvent.UpdateItem(coffee.id, 6, false))
        eventually { cartVm.uiState.value.cart!!.grandTotal == 80.0 }
        compose.onNodeWithText("Checkout").performClick()
        compose.waitForIdle()
        assertEquals(MainDestination.NotificationFeePayment.route, currentRoute())
        cartVm.onEvent(NotificationCartEvent.ClearCart)
        eventually { cartVm.uiState.value.cart!!.isEmpty() }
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
        vm.onEvent(NotificationPurchaseEvent.SelectTariff(NotificationTariff.BRONZE))
        vm.onEvent(NotificationPurchaseEvent.ProcessPayment)
        eventually { !vm.uiState.value.isLoading && (vm.uiState.value.error != null || vm.uiState.value.paymentUrl != null) }
        assertTrue(!vm.uiState.value.isPaymentSuccess)
        assertNull(runBlocking { dep<SubscriptionRepository>(vm).getActiveNotificationSubscription(user.id).first() })
    }
}
