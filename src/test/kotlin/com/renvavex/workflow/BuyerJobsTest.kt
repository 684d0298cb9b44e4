package com.renvavex.workflow

import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationSchedule
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.feature.buyer_workflow.ui.SubscribeForNeedViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.SortOption
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 2, 3 and 5: subscribing for a need, the buyer dashboard, and buyer search with filters, cart and subscription. */
class BuyerJobsTest : AppHarness(grantPermissions = false) {

    @Test
    fun subscribeForNeedIsRefusedWithoutCredits() {
        val buyer = Wf.signIn(UserType.BUYER)
        val vm = vm<SubscribeForNeedViewModel>()
        vm.updateProductType("Teff"); vm.updateRegion("Oromia"); vm.updateZone("East Shewa")
        vm.updateDeliveryTime("Next week"); vm.updatePaymentMethod("Telebirr"); vm.updateBudgetRange("5000-8000")
        assertTrue(vm.state.value.isFormValid)
        vm.subscribeForNeed()
        until { !vm.state.value.isLoading }
        assertFalse(vm.state.value.success)
        assertEquals(0, vm.state.value.remainingCredits)
        runBlocking { assertTrue(Wf.get<SubscriptionRepository>().getUserSubscriptions(buyer.id).first().isEmpty()) }
    }

    @Test
    fun dashboardShowsMyRequirementsAndRecentActivity() {
        val buyer = Wf.signIn(UserType.BUYER)
        runBlocking {
            Wf.get<BuyerRequirementRepository>().createRequirement(BuyerRequirement(buyerId = buyer.id, buyerName = buyer.name,
                productName = "Coffee beans", deliveryPlace = "Bole", deliveryDate = 0L, quantity = 5, minPrice = null,
                maxPrice = null, specifications = null, category = "DIV_01"))
            Wf.get<NotificationRepository>().createNotification(Notification(id = "n-dash", userId = buyer.id,
                title = "Found Matching Product: Coffee beans", message = "Yirga has it", isRead = false,
                createdAt = System.currentTimeMillis(), updatedAt = System.currentTimeMillis(),
                type = NotificationType.PRODUCT_MATCH, relatedId = "p1"))
        }
        val vm = vm<BuyerDashboardViewModel>()
        until { vm.uiState.value.requirements.isNotEmpty() && vm.uiState.value.recentActivities.isNotEmpty() }
        assertEquals("Coffee beans", vm.uiState.value.requirements.single().productName)
        assertEquals("Found Matching Product: Coffee beans", vm.uiState.value.recentActivities.single().title)
    }

    @Test
    fun searchFiltersSortsAddsToCartAndSubscribes() {
        val seller = Wf.other(UserType.SUPPLIER, "Yirga Coffee")
        val buyer = Wf.signIn(UserType.BUYER)
        listed(seller, "Coffee Yirgacheffe", 900.0); listed(seller, "Coffee Sidamo", 700.0)
        listed(seller, "Coffee Harar", 1500.0); listed(seller, "Teff", 100.0)
        val vm = vm<BuyerSearchViewModel>()
        vm.onEvent(BuyerSearchEvent.QueryChanged("Coffee"))
        vm.onEvent(BuyerSearchEvent.UpdatePriceRange(600.0, 1000.0))
        vm.onEvent(BuyerSearchEvent.ChangeSort(SortOption.PRICE_LOW_TO_HIGH))
        until { vm.uiState.value.searchResults.map { it.name } == listOf("Coffee Sidamo", "Coffee Yirgacheffe") }
        vm.onEvent(BuyerSearchEvent.AddToCart(vm.uiState.value.searchResults.first()))
        until { runBlocking { Wf.get<OrderRepository>().getUserOrders(buyer.id).first() }.any { it.status == "CART" } }
        vm.onEvent(BuyerSearchEvent.ToggleSubscriptionDialog(true))
        vm.onEvent(BuyerSearchEvent.SubscribeToSearch(NotificationSchedule()))
        until { !vm.uiState.value.isSubscriptionDialogVisible }
        runBlocking {
            val sub = Wf.get<SubscriptionRepository>().getUserSubscriptions(buyer.id).first().single()
            assertEquals(SubscriptionType.PRODUCT_SEARCH, sub.subscriptionType)
            assertEquals("Coffee", sub.subscriptionDetails.productType)
            assertEquals(600.0, sub.filters.priceMin)
        }
    }
}
