/*
 * Covers a buyer's need subscription, the dashboard's recent activity and product search, each
 * driven through its view model, with rows checked in or planted in the shared backend tables. The
 * subscription attempt asserts a valid form first, so the refusal checked after it is not a form
 * error. The search test lists four products and checks filtering, sorting, the cart order and the
 * saved search.
 */
package com.renvavex.workflow

import com.renvavex.core.domain.models.NotificationSchedule
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.buyer_workflow.ui.SubscribeForNeedViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.SortOption
import com.renvavex.feature.notification.ui.viewmodels.NotificationListViewModel
import com.renvavex.feature.subscription.ui.SubscriptionEvent
import com.renvavex.feature.subscription.ui.SubscriptionViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 2, 3 and 5: subscribing for a need, the buyer dashboard, and buyer search with filters, cart and subscription. */
class BuyerJobsTest : AppHarness(grantPermissions = false) {

    @Test
    fun subscribeForNeedIsRefusedWithoutCredits() {
        signUp(UserType.BUYER)
        val vm = vm<SubscribeForNeedViewModel>()
        vm.updateProductType("Teff"); vm.updateRegion("Oromia"); vm.updateZone("East Shewa")
        vm.updateDeliveryTime("Next week"); vm.updatePaymentMethod("Telebirr"); vm.updateBudgetRange("5000-8000")
        assertTrue(vm.state.value.isFormValid)
        vm.subscribeForNeed()
        until { !vm.state.value.isLoading }
        assertFalse(vm.state.value.success)
        // A newly signed-up buyer is expected to hold 0 credits, and the failed subscription goes
        // with that.
        assertEquals(0, vm.state.value.remainingCredits)
    }

    @Test
    fun dashboardShowsRecentActivityFromTheBackend() {
        val buyer = signUp(UserType.BUYER)
        // The row id is built from the buyer's id, so each run's buyer gets its own row in the
        // shared table.
        backend.table("notifications")["n-${buyer.id}"] = mutableMapOf("id" to "n-${buyer.id}", "userId" to buyer.id,
            "title" to "Found Matching Product: Coffee beans", "message" to "Yirga has it", "type" to "PRODUCT_MATCH",
            "isRead" to false, "createdAt" to java.time.Instant.now().toString())
        // the notification list fetches what the backend holds for the user
        val inbox = vm<NotificationListViewModel>()
        until { inbox.uiState.value.notifications.isNotEmpty() }
        // The dashboard is made only after the inbox holds the notification, and its recent
        // activity must then show exactly that one.
        val vm = vm<BuyerDashboardViewModel>()
        until { vm.uiState.value.recentActivities.isNotEmpty() }
        assertEquals("Found Matching Product: Coffee beans", vm.uiState.value.recentActivities.single().title)
    }

    @Test
    fun searchFiltersSortsAddsToCartAndSubscribes() {
        signUp(UserType.SUPPLIER, "Yirga Coffee")
        listed("Coffee Yirgacheffe", 900.0); listed("Coffee Sidamo", 700.0)
        listed("Coffee Harar", 1500.0); listed("Teff", 100.0)
        val buyer = signUp(UserType.BUYER)
        val vm = vm<BuyerSearchViewModel>()
        vm.onEvent(BuyerSearchEvent.QueryChanged("Coffee"))
        vm.onEvent(BuyerSearchEvent.UpdatePriceRange(600.0, 1000.0))
        vm.onEvent(BuyerSearchEvent.ChangeSort(SortOption.PRICE_LOW_TO_HIGH))
        // Teff fails the query and Harar at 1500 is above the 1000 cap, which leaves Sidamo at 700
        // and Yirgacheffe at 900, in ascending price.
        until { vm.uiState.value.searchResults.map { it.name } == listOf("Coffee Sidamo", "Coffee Yirgacheffe") }
        val sidamo = vm.uiState.value.searchResults.first()
        vm.onEvent(BuyerSearchEvent.AddToCart(sidamo))
        // The cart addition is checked in the backend's orders table, by this buyer and this
        // product.
        until { backend.table("orders").values.any { it["buyerId"] == buyer.id && it["productId"] == sidamo.id } }
        vm.onEvent(BuyerSearchEvent.ToggleSubscriptionDialog(true))
        vm.onEvent(BuyerSearchEvent.SubscribeToSearch(NotificationSchedule()))
        // The dialog closing is what marks the subscription call as finished.
        until { !vm.uiState.value.isSubscriptionDialogVisible }
        // the buyer's subscriptions hold the search, with its filters
        val plans = vm<SubscriptionViewModel>()
        plans.onEvent(SubscriptionEvent.LoadSubscriptions(buyer.id))
        until { plans.uiState.value.subscriptions.isNotEmpty() }
        val sub = plans.uiState.value.subscriptions.single()
        // The saved subscription must keep the query as its product type, and 600, the lower price
        // bound set above, as its priceMin.
        assertEquals(Triple(SubscriptionType.PRODUCT_SEARCH, "Coffee", 600.0),
            Triple(sub.subscriptionType, sub.subscriptionDetails.productType, sub.filters.priceMin))
    }
}
