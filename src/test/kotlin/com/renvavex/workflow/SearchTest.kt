/*
 * Search features are driven through their view models. Advanced search finds a product by query,
 * saves the filter and asks for payment before exporting. A buyer without a paid plan is refused a
 * price filter. Saved filters are listed and deleted through a separate view model, and global
 * search adds a result to a cart that the buyer dashboard counts. Suppliers list products before a
 * buyer signs up, so every search runs as that buyer.
 */
package com.renvavex.workflow

import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSavedFiltersEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSavedFiltersViewModel
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchEvent as A
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 15, 6 and 16: advanced search with its saved filters and paid export, the saved-filter list, global search. */
class SearchTest : AppHarness(grantPermissions = false) {

    @Test
    fun advancedSearchFindsSavesTheFilterAndExportStaysUnpaid() {
        signUp(UserType.SUPPLIER, "Kaffa Farms")
        listed("Coffee Kaffa", 800.0); listed("Honey", 300.0)
        signUp(UserType.BUYER)
        val vm = vm<AdvancedSearchViewModel>()
        vm.onEvent(A.Initialize("BUYER", null))
        vm.onEvent(A.QueryChanged("Coffee"))
        vm.onEvent(A.PerformSearch)
        until { vm.uiState.value.searchResultsProducts.isNotEmpty() }
        // Only the coffee listing matches Coffee; Honey is not returned.
        assertEquals(listOf("Coffee Kaffa"), vm.uiState.value.searchResultsProducts.map { it.name })

        vm.onEvent(A.SaveCurrentFilter)
        until { vm.uiState.value.savedFilters.isNotEmpty() }
        assertEquals("Coffee", vm.uiState.value.savedFilters.single().query)

        vm.onEvent(A.ExportResults)
        // Export first asks for confirmation at a total cost of 20.0, read at once, and starts
        // only after ConfirmPaymentAndExport.
        assertTrue(vm.uiState.value.showPaymentConfirmation)
        assertEquals(20.0, vm.uiState.value.totalCost, 0.0)
        vm.onEvent(A.ConfirmPaymentAndExport)
        // The confirmed export must end with an error and no success message, so it stays unpaid.
        until { !vm.uiState.value.isExporting && vm.uiState.value.error != null }
        assertEquals(null, vm.uiState.value.successMessage)
    }

    @Test
    fun advancedFiltersNeedAPaidPlan() {
        signUp(UserType.BUYER)
        val vm = vm<AdvancedSearchViewModel>()
        vm.onEvent(A.Initialize("BUYER", null))
        vm.onEvent(A.QueryChanged("Coffee"))
        vm.onEvent(A.MinPriceChanged("500"))
        vm.onEvent(A.PerformSearch)
        // A minimum price counts as an advanced filter. The refusal is set at once, with an error,
        // and nothing is left loading.
        assertFalse(vm.uiState.value.canUseAdvancedFilters)
        assertNotNull(vm.uiState.value.error)
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun savedFiltersAreListedAndDeleted() {
        signUp(UserType.BUYER)
        val search = vm<AdvancedSearchViewModel>()
        // No Initialize event is sent here; the filter is saved straight from a query.
        search.onEvent(A.QueryChanged("Teff"))
        search.onEvent(A.SaveCurrentFilter)
        until { search.uiState.value.isFilterSaved }
        val saved = vm<BuyerSavedFiltersViewModel>()
        until { saved.uiState.value.filters.isNotEmpty() }
        val filter = saved.uiState.value.filters.single()
        assertEquals("Teff", filter.query)
        saved.onEvent(BuyerSavedFiltersEvent.DeleteFilter(filter.id))
        until { saved.uiState.value.filters.isEmpty() }
    }

    @Test
    fun globalSearchFindsAndAddsToTheNotificationCart() {
        signUp(UserType.SUPPLIER, "Bale Honey")
        listed("Honey white", 450.0); listed("Butter", 600.0)
        signUp(UserType.BUYER)
        val vm = vm<GlobalSearchViewModel>()
        // The user type is filled in after the view model is created, and the search waits until
        // it reads BUYER.
        until { vm.uiState.value.userType == UserType.BUYER }
        vm.onEvent(GlobalSearchEvent.QueryChanged("Honey"))
        until { vm.uiState.value.productResults.isNotEmpty() }
        // single requires exactly one result, so Butter, the other listing, must not match Honey.
        val honey = vm.uiState.value.productResults.single()
        assertEquals("Honey white", honey.name)
        vm.onEvent(GlobalSearchEvent.AddToCart(honey))
        // the buyer dashboard's cart badge counts it
        val dashboard = vm<BuyerDashboardViewModel>()
        until { dashboard.uiState.value.cartItemCount == 1 }
    }
}
