package com.renvavex.home

import com.renvavex.core.database.dao.PriceInfoDao
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_home.ui.viewmodels.AggregationType
import com.renvavex.feature_home.ui.viewmodels.MarketReportsViewModel
import com.renvavex.feature_home.ui.viewmodels.SavedComparisonsViewModel
import com.renvavex.feature_home.ui.viewmodels.WishlistEvent
import com.renvavex.feature_home.ui.viewmodels.WishlistViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 4 and 5: the wishlist (add, view, remove, clear); market reports and saved comparisons of a price seeker. */
class WishlistMarketTest : AppHarness(grantPermissions = false) {
    @Test
    fun wishlistAddViewRemoveClear() {
        val teff = HomeGraph.seedProduct("p_teff", "White Teff", "Grains", 130.0)
        val coffee = HomeGraph.seedProduct("p_coffee", "Sidamo Coffee", "Coffee", 300.0)
        HomeGraph.signIn(UserType.BUYER)
        val vm = HomeGraph.make<WishlistViewModel>()
        vm.onEvent(WishlistEvent.AddItem(teff))
        vm.onEvent(WishlistEvent.AddItem(coffee))
        until { vm.uiState.value.wishlistItems.map { it.id }.toSet() == setOf("p_teff", "p_coffee") }
        vm.onEvent(WishlistEvent.RemoveItem("p_teff"))
        until { vm.uiState.value.wishlistItems.map { it.id } == listOf("p_coffee") }
        vm.onEvent(WishlistEvent.ClearWishlist)
        until { vm.uiState.value.wishlistItems.isEmpty() }
        assertEquals(null, vm.uiState.value.error)
    }

    @Test
    fun marketReportsSearchAndAggregate() {
        HomeGraph.signIn(UserType.PRICE_SEEKER)
        val vm = HomeGraph.make<MarketReportsViewModel>()
        until { vm.uiState.value.reports.size == 4 }
        // a second Barley price in Gondar today
        val barley = vm.uiState.value.reports.single { it.productName == "Barley" }
        runBlocking { HomeGraph.make<PriceInfoDao>().insertPriceInfoList(listOf(barley.copy(id = "barley_2", price = 4000.0))) }
        until { vm.uiState.value.reports.size == 5 }

        vm.onAggregationTypeChanged(AggregationType.DAILY)
        until { vm.uiState.value.reports.size == 4 }
        assertEquals(3900.0, vm.uiState.value.reports.single { it.productName == "Barley" }.price, 0.001)

        vm.onSearchQueryChanged("harar")
        until { vm.uiState.value.reports.map { it.productName } == listOf("Coffee Harar (Grade A)") }
    }

    @Test
    fun savedComparisonsListAndDelete() {
        HomeGraph.signIn(UserType.PRICE_SEEKER)
        val vm = HomeGraph.make<SavedComparisonsViewModel>()
        until { vm.uiState.value.comparisons.size == 3 }
        assertEquals(setOf("u_price_seeker"), vm.uiState.value.comparisons.map { it.userId }.toSet())
        val teff = vm.uiState.value.comparisons.single { it.query == "Teff Varieties" }
        vm.deleteComparison(teff.id)
        until { vm.uiState.value.comparisons.size == 2 && vm.uiState.value.comparisons.none { it.id == teff.id } }
    }
}
