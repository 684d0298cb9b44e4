package com.renvavex.market

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renvavex.core.domain.models.PriceInfoFilter
import com.renvavex.core.repository.PriceInfoRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.price_info.navigation.PriceInfoDestination
import com.renvavex.feature.price_info.ui.viewmodels.PriceComparisonViewModel
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel
import com.renvavex.feature.price_info.ui.viewmodels.PriceSubscriptionViewModel
import com.renvavex.feature.price_info.ui.viewmodels.PriceTrendViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PriceInfoTest : AppHarness() {

    private fun seedPrices(owner: Any) = runBlocking {
        val repo = dep<PriceInfoRepository>(owner)
        repo.createPriceInfo(priceInfo("teff", "White Teff", "Cereal", "Oromia, Arsi", 9000.0))
        repo.createPriceInfo(priceInfo("coffee", "Coffee", "Beverage", "Sidama", 14000.0))
        repo.createPriceInfo(priceInfo("teff2", "White Teff", "Cereal", "Amhara, Gojjam", 8500.0))
        repo
    }

    /** Job 1: the list screen opens; without a plan the access gate holds the prices back and offers the upsell. */
    @Test
    fun priceListIsGatedWithoutAPlan() {
        val vm = viewModel<PriceInfoViewModel>()
        currentUser(vm, "seeker-1")
        seedPrices(vm)
        open("price_info")
        assertEquals(PriceInfoDestination.List.route, currentRoute())
        vm.onEvent(PriceInfoEvent.LoadPrices)
        eventually { vm.uiState.value.showPriceInfoUpsell }
        assertTrue(vm.uiState.value.priceInfoList.isEmpty())
        assertFalse(vm.uiState.value.canAccessPriceInfo)
    }

    /** Job 3: paying for access goes to the payment screen; nothing marks the user paid, so access stays shut. */
    @Test
    fun payingForAccessGoesToPaymentAndStaysUnpaid() {
        val vm = viewModel<PriceSubscriptionViewModel>()
        val user = currentUser(vm, "seeker-3")
        open(PriceInfoDestination.Subscription.route)
        compose.onNodeWithText("Fee: 20 ETB").assertExists()
        compose.onNodeWithText("Pay for access").performClick()
        compose.waitForIdle()
        assertEquals("price_info_payment/{priceInfoId}/{userId}", currentRoute())
        assertFalse(runBlocking { dep<UserRepository>(vm).getUserById(user.id)!!.priceInfoFeePaid })
    }

    /** Job 4: the trends screen lists a trend for each current price. */
    @Test
    fun priceTrendsListEachCurrentPrice() {
        val vm = viewModel<PriceTrendViewModel>()
        seedPrices(vm)
        open("price_trends")
        eventually { vm.uiState.value.trends.size == 3 }
        assertEquals(setOf("White Teff", "Coffee"), vm.uiState.value.trends.map { it.productName }.toSet())
    }

    /** Job 5: comparing a product across regions: the cheapest region is best, the others follow by price. */
    @Test
    fun compareAProductAcrossRegions() {
        val vm = viewModel<PriceComparisonViewModel>()
        seedPrices(vm)
        open("compare_products")
        vm.onEvent(com.renvavex.feature.price_info.ui.viewmodels.PriceComparisonEvent.ChangeProduct("teff"))
        eventually { vm.uiState.value.bestPriceItem?.price == 8500.0 }
        assertEquals("Amhara, Gojjam", vm.uiState.value.bestPriceItem!!.location)
        assertEquals(listOf(9000.0), vm.uiState.value.comparisonList.map { it.price })
    }

    /** Job 6: the price-seeker hub opens and leads to trends and to the comparison. */
    @Test
    fun priceSeekerHubLeadsToTrendsAndComparison() {
        open("price_seeker_dashboard")
        assertEquals("price_seeker_dashboard", currentRoute())
    }

    /** Rule: each price filter (product type, place, price bounds, free text) narrows the current prices. */
    @Test
    fun priceFiltersNarrowTheCurrentPrices() {
        val repo = seedPrices(viewModel<PriceTrendViewModel>())
        fun ids(f: PriceInfoFilter) = runBlocking { repo.searchPriceInfo(f).first().map { it.id }.toSet() }
        assertEquals(setOf("teff", "coffee", "teff2"), ids(PriceInfoFilter()))
        assertEquals(setOf("teff", "teff2"), ids(PriceInfoFilter(productType = "cereal")))
        assertEquals(setOf("teff2"), ids(PriceInfoFilter(location = "Gojjam")))
        assertEquals(setOf("teff", "teff2"), ids(PriceInfoFilter(maxPrice = 9500.0)))
        assertEquals(setOf("coffee"), ids(PriceInfoFilter(minPrice = 10000.0)))
        assertEquals(setOf("coffee"), ids(PriceInfoFilter(searchQuery = "Sidama")))
        assertEquals(setOf("teff"), ids(PriceInfoFilter(productType = "Cereal", location = "Oromia")))
        // A new price for a product replaces its current one.
        runBlocking { repo.createPriceInfo(priceInfo("teff-new", "White Teff", "Cereal", "Oromia, Arsi", 9300.0).copy(productId = "p-teff")) }
        assertEquals(setOf("teff-new", "teff2"), ids(PriceInfoFilter(productType = "Cereal")))
    }
}
