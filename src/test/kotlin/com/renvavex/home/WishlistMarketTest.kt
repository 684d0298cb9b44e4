/*
 * Exercises the wishlist, market report and saved comparison view models directly. The wishlist
 * test seeds two products, loads each through its own ProductDetailViewModel, and hands the loaded
 * product to the wishlist before removing one item and clearing the rest. The market tests sign in
 * as a price seeker and rely on seeded data: four reports and three comparisons owned by
 * u_price_seeker.
 */
package com.renvavex.home

import com.renvavex.feature_products.ui.viewmodels.ProductDetailEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_home.ui.viewmodels.AggregationType
import com.renvavex.feature_home.ui.viewmodels.MarketReportsViewModel
import com.renvavex.feature_home.ui.viewmodels.SavedComparisonsViewModel
import com.renvavex.feature_home.ui.viewmodels.WishlistEvent
import com.renvavex.feature_home.ui.viewmodels.WishlistViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 4 and 5: the wishlist (add, view, remove, clear); market reports and saved comparisons of a price seeker. */
class WishlistMarketTest : AppHarness(grantPermissions = false) {
    @Test
    fun wishlistAddViewRemoveClear() {
        seedProduct("p_teff", "White Teff", "Grains", 130.0)
        seedProduct("p_coffee", "Sidamo Coffee", "Coffee", 300.0)
        signIn(UserType.BUYER)
        val vm = viewModel<WishlistViewModel>()
        // as the product details screen hands its product to the wishlist
        for (id in listOf("p_teff", "p_coffee")) {
            // Keyed by product id, so each loop pass gets a distinct detail view model instead of
            // reusing the previous one.
            val detail = another<ProductDetailViewModel>(id)
            detail.onEvent(ProductDetailEvent.LoadProduct(id))
            until { detail.uiState.value.product != null }
            vm.onEvent(WishlistEvent.AddItem(detail.uiState.value.product!!))
        }
        // Compared as a set because the order of added items is not checked; after the removal
        // below, a single item makes a list comparison exact.
        until { vm.uiState.value.wishlistItems.map { it.id }.toSet() == setOf("p_teff", "p_coffee") }
        vm.onEvent(WishlistEvent.RemoveItem("p_teff"))
        until { vm.uiState.value.wishlistItems.map { it.id } == listOf("p_coffee") }
        vm.onEvent(WishlistEvent.ClearWishlist)
        until { vm.uiState.value.wishlistItems.isEmpty() }
        assertEquals(null, vm.uiState.value.error)
    }

    @Test
    fun marketReportsSearchAndAggregate() {
        signIn(UserType.PRICE_SEEKER)
        val vm = viewModel<MarketReportsViewModel>()
        // The seeded data yields four reports; Barley's price is kept to compare after
        // aggregation.
        until { vm.uiState.value.reports.size == 4 }
        val barley = vm.uiState.value.reports.single { it.productName == "Barley" }

        vm.onAggregationTypeChanged(AggregationType.DAILY)
        // With daily aggregation each report covers one transaction, and the average of a single
        // price equals that price. Barley therefore keeps its price within 0.001.
        until { vm.uiState.value.reports.all { it.description == "Aggregated average of 1 transaction(s)." } }
        assertEquals(barley.price, vm.uiState.value.reports.single { it.productName == "Barley" }.price, 0.001)

        // The lower-case query matches "Harar", so the search ignores case, and only that one
        // report remains.
        vm.onSearchQueryChanged("harar")
        until { vm.uiState.value.reports.map { it.productName } == listOf("Coffee Harar (Grade A)") }
    }

    @Test
    fun savedComparisonsListAndDelete() {
        signIn(UserType.PRICE_SEEKER)
        val vm = viewModel<SavedComparisonsViewModel>()
        until { vm.uiState.value.comparisons.size == 3 }
        // Every comparison belongs to the signed-in price seeker.
        assertEquals(setOf("u_price_seeker"), vm.uiState.value.comparisons.map { it.userId }.toSet())
        val teff = vm.uiState.value.comparisons.single { it.query == "Teff Varieties" }
        vm.deleteComparison(teff.id)
        // Checks both the new count and the absence of the deleted id, so the wrong comparison
        // being removed would not pass.
        until { vm.uiState.value.comparisons.size == 2 && vm.uiState.value.comparisons.none { it.id == teff.id } }
    }
}
