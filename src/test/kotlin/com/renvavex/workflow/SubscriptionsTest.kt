/*
 * Drives two subscription view models the way their screens would, each time for a freshly
 * signed-up user. The category-subscription model is walked one level down the category tree, a
 * child category is subscribed, and the model is walked back up. The product-preference model is
 * submitted empty, then filled in and submitted again. Every step waits with until for the view
 * model's state flow to reach the expected value, because loading and saving finish
 * asynchronously.
 */
package com.renvavex.workflow

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionEvent
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionViewModel
import com.renvavex.feature.search.ui.viewmodels.ProductPreferenceEvent as P
import com.renvavex.feature.search.ui.viewmodels.ProductPreferenceViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 17 and 18: subscribing to categories (by id, down the tree) and the product-preference subscription. */
class SubscriptionsTest : AppHarness(grantPermissions = false) {

    @Test
    fun subscribeToACategoryDownTheTree() {
        signUp(UserType.SUPPLIER)
        val vm = vm<CategorySubscriptionViewModel>()
        val state = vm.getUiState()
        until { state.value.categories.isNotEmpty() }
        val sector = state.value.categories.first()
        // as the list's row opens it
        vm.onEvent(CategorySubscriptionEvent.NavigateDown(CategoryModel(id = sector.id, names = mapOf("en" to sector.name))))
        // Going down has finished only once the list is non-empty and no longer holds the sector
        // itself, that is, once it shows the sector's children.
        until { state.value.categories.isNotEmpty() && state.value.categories.none { it.id == sector.id } }
        val group = state.value.categories.first()
        vm.onEvent(CategorySubscriptionEvent.ToggleCategory(group.id, group.name, true))
        // the subscription is stored under the category's id, which is what the list (and matching) look it up by
        until { state.value.categories.first { it.id == group.id }.isSubscribed }
        vm.onEvent(CategorySubscriptionEvent.NavigateUp)
        until { state.value.categories.any { it.id == sector.id } }
    }

    @Test
    fun productPreferencesAreSavedAndTheirNotificationsGoToPayment() {
        signUp(UserType.BUYER)
        val vm = vm<ProductPreferenceViewModel>()
        vm.onEvent(P.Submit)
        // An empty submit is rejected at once, so the error is checked with no wait.
        assertEquals("Product name is required", vm.uiState.value.error)
        vm.onEvent(P.ProductNameChanged("Teff"))
        until { vm.uiState.value.searchResults.isNotEmpty() }
        vm.onEvent(P.CategoryChanged(vm.uiState.value.searchResults.first().id))
        vm.onEvent(P.DeliveryPlaceChanged("Bole"))
        vm.onEvent(P.NotificationLimitChanged(5))
        vm.onEvent(P.Submit)
        // Either a success or an error ends the wait; the next assertion then requires the payment
        // flag whichever way it ended.
        until { vm.uiState.value.isSuccess || vm.uiState.value.error != null }
        assertTrue(vm.uiState.value.requirePayment)
    }
}
