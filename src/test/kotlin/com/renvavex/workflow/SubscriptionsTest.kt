package com.renvavex.workflow

import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionEvent
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionViewModel
import com.renvavex.feature.search.ui.viewmodels.ProductPreferenceEvent as P
import com.renvavex.feature.search.ui.viewmodels.ProductPreferenceViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 17 and 18: subscribing to categories (by id, down the tree) and the product-preference subscription. */
class SubscriptionsTest : AppHarness(grantPermissions = false) {

    @Test
    fun subscribeToACategoryDownTheTree() {
        val supplier = Wf.signIn(UserType.SUPPLIER)
        val vm = vm<CategorySubscriptionViewModel>()
        val state = vm.getUiState()
        until { state.value.categories.isNotEmpty() }
        val sector = runBlocking { Wf.get<com.renvavex.core.repository.CategoryRepository>().getSectors().first() }.first()
        vm.onEvent(CategorySubscriptionEvent.NavigateDown(sector))
        until { state.value.categories.isNotEmpty() && state.value.categories.none { it.id == sector.id } }
        val group = state.value.categories.first()
        vm.onEvent(CategorySubscriptionEvent.ToggleCategory(group.id, group.name, true))
        until { runBlocking { Wf.get<SubscriptionRepository>().getUserSubscriptions(supplier.id).first() }.isNotEmpty() }
        val sub = runBlocking { Wf.get<SubscriptionRepository>().getUserSubscriptions(supplier.id).first() }.single()
        assertEquals(group.id, sub.subscriptionDetails.productCategory)
        vm.onEvent(CategorySubscriptionEvent.NavigateUp)
        until { state.value.categories.any { it.id == sector.id } }
    }

    @Test
    fun productPreferencesAreSavedAndTheirNotificationsGoToPayment() {
        val buyer = Wf.signIn(UserType.BUYER)
        val vm = vm<ProductPreferenceViewModel>()
        vm.onEvent(P.Submit)
        assertEquals("Product name is required", vm.uiState.value.error)
        vm.onEvent(P.ProductNameChanged("Teff"))
        until { vm.uiState.value.searchResults.isNotEmpty() }
        vm.onEvent(P.CategoryChanged(vm.uiState.value.searchResults.first().id))
        vm.onEvent(P.DeliveryPlaceChanged("Bole"))
        vm.onEvent(P.NotificationLimitChanged(5))
        vm.onEvent(P.Submit)
        until { vm.uiState.value.isSuccess || vm.uiState.value.error != null }
        assertTrue(vm.uiState.value.requirePayment)
        val saved = runBlocking { Wf.get<UserRepository>().getUserById(buyer.id) }!!.subscriptionPreferences!!
        assertEquals(5, saved.notificationLimit)
    }
}
