package com.renvavex.market

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.models.PriceInfoFilter
import com.renvavex.core.repository.PriceInfoRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.price_info.navigation.PriceInfoDestination
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel
import com.renvavex.feature.price_info.ui.viewmodels.PriceTrendViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.runFor
import com.renvavex.testing.settle
import com.renvavex.testing.currentRoute
import com.renvavex.testing.dep
import com.renvavex.testing.navController
import com.renvavex.testing.open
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

    private fun shows(text: String) = compose.onAllText(text)
    /** A price seeker with a plan that includes price information (stored by test code), on the searched price list. */
    private fun priceListWithAPlan(id: String): PriceInfoRepository {
        val repo = seedPrices(viewModel<PriceTrendViewModel>())
        val user = currentUser(probe(), id)
        paidPlan(probe(), user.id, NotificationTariff.BRONZE, UserType.BUYER)
        open("price_info")
        val vm = screenViewModel<PriceInfoViewModel>()
        settle { vm.uiState.value.priceInfoList.size == 3 && shows("White Teff") }
        compose.onNode(hasText("Search prices") and hasSetTextAction()).performTextInput("Sidama")
        settle { vm.uiState.value.priceInfoList.map { it.id } == listOf("coffee") && shows("Coffee") && !shows("White Teff") }
        return repo
    }

    /** Job 1, paid: the prices are listed, searched, narrowed to a region, and one is downloaded. */
    @Test
    fun withAPlanPricesAreSearchedFilteredByPlaceAndDownloaded() {
        val repo = priceListWithAPlan("seeker-1p")
        click("Download")
        settle { shows("Downloads: 1") }
        assertEquals(1, runBlocking { repo.getPriceInfoById("coffee")!!.downloadCount })
        compose.onNodeWithText("Region").performClick()
        click("Oromia")
        val vm = screenViewModel<PriceInfoViewModel>()
        settle { vm.uiState.value.priceInfoList.map { it.id } == listOf("teff") && shows("White Teff") && !shows("Coffee") }
    }

    /** Job 2, paid: a listed price opens on its details. */
    @Test
    fun aPricesDetails() {
        priceListWithAPlan("seeker-2")
        click("Details")
        assertEquals(PriceInfoDestination.Detail.route, currentRoute())
        settle { shows("Location: Sidama") && shows("Product type: Beverage") && shows("Downloads: 0") }
    }

    /** Job 1, unpaid: without a plan the list screen holds the prices back and offers the upsell. */
    @Test
    fun priceListIsGatedWithoutAPlan() {
        seedPrices(viewModel<PriceTrendViewModel>())
        currentUser(probe(), "seeker-1")
        open("price_info")
        assertEquals(PriceInfoDestination.List.route, currentRoute())
        settle { shows("Upgrade to use Price information") }
        runFor(1_500)
        val vm = screenViewModel<PriceInfoViewModel>()
        assertFalse(vm.uiState.value.canAccessPriceInfo)
        assertTrue(vm.uiState.value.priceInfoList.isEmpty())
        assertFalse(shows("Coffee"))
    }

    /** Job 3: paying for access goes through the payment screen; the payment stays unpaid and nothing marks the user paid. */
    @Test
    fun payingForAccessGoesToPaymentAndStaysUnpaid() {
        val probe = probe()
        val user = currentUser(probe, "seeker-3")
        open(PriceInfoDestination.Subscription.route)
        compose.onNodeWithText("Fee: 20 ETB").assertExists()
        compose.onNodeWithText("Pay for access").performClick()
        compose.waitForIdle()
        assertEquals("price_info_payment/{priceInfoId}/{userId}", currentRoute())
        click("I Understand & Agree")
        click("Pay")
        settle { shows("Payment Failed") || shows("Complete the payment on the provider's page.") }
        assertFalse(shows("Payment successful"))
        assertFalse(runBlocking { dep<UserRepository>(probe).getUserById(user.id)!!.priceInfoFeePaid })
    }

    /** Job 4: the trends screen shows a trend for each current price. */
    @Test
    fun priceTrendsShowEachCurrentPrice() {
        seedPrices(viewModel<PriceTrendViewModel>())
        open("price_trends")
        settle { shows("Coffee") && shows("Beverage") }
        assertEquals(3, screenViewModel<PriceTrendViewModel>().uiState.value.trends.size)
    }

    /** Job 5: comparing a product across regions: the cheapest region is best, the others follow by price. */
    @Test
    fun compareAProductAcrossRegions() {
        seedPrices(viewModel<PriceTrendViewModel>())
        open("compare_products")
        compose.onNode(hasText("Product") and hasSetTextAction()).performTextInput("teff")
        click("Compare")
        settle { shows("Best price") && shows("Amhara, Gojjam") && shows("Oromia, Arsi") && !shows("Sidama") }
        assertTrue(shows("8500.00 ETB") && shows("9000.00 ETB"))
    }

    /** Job 6: the price-seeker hub opens and leads to the trends and to the regional comparison. */
    @Test
    fun priceSeekerHubLeadsToTrendsAndComparison() {
        open("price_seeker_dashboard")
        click("Trends")
        assertEquals("price_trends", currentRoute())
        compose.runOnUiThread { navController().popBackStack() }
        click("Regional prices")
        assertEquals("compare_products", currentRoute())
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
