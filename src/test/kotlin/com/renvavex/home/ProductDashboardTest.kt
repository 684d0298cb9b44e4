/*
 * Seeds three products straight into the backend's products table and signs a role in. A fresh
 * ProductDashboardViewModel is then opened, and its own sync brings the products into the app,
 * which is why each test first waits for three of them. The tests then send search, category,
 * sort, price, location and clear events and wait for the names the filtered list settles on. Bank
 * and deliverer sessions start with preset filters that narrow the list to their slice.
 */
package com.renvavex.home

import com.renvavex.core.domain.models.ProductSortOption
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 2: the products dashboard syncs from the backend stand-in, then filters, searches and sorts; role rules. */
class ProductDashboardTest : AppHarness(grantPermissions = false) {

    /**
     * Unlike seedProduct, this stores no seller user and runs no sync, so these products appear
     * only once a dashboard syncs them.
     */
    private fun product(id: String, name: String, category: String, price: Double, region: String) {
        backend.table("products")[id] = mutableMapOf("id" to id, "supplierId" to "s1", "supplierName" to "Tigist",
            "name" to name, "category" to category, "price" to price, "quantity" to 10, "region" to region,
            "status" to "ACTIVE", "description" to "$name from $region", "deliveryMethod" to "Pickup")
    }

    private fun dashboard(role: UserType): ProductDashboardViewModel {
        // Clearing the backend does not remove products already synced into the app. The buyer in
        // rolesSeeTheirOwnSlice still sees the two seeded earlier, for 5 in all.
        backend.table("products").clear()
        product("p_teff", "White Teff", "Grains", 120.0, "Amhara")
        product("p_coffee", "Sidamo Coffee", "Coffee", 300.0, "Sidama")
        product("p_maize", "Yellow Maize", "Grains", 45.0, "Oromia")
        signIn(role)
        // The key holds the role, so each role gets a new view model built under its own session.
        return another("dashboard:$role")
    }

    private fun ProductDashboardViewModel.names() = uiState.value.products.map { it.name }

    @Test
    fun browseFilterSearchAndSortSyncedProducts() {
        val vm = dashboard(UserType.BUYER)
        until { vm.uiState.value.products.size == 3 }

        // The lowercase query matches "Sidamo Coffee", so the search ignores case.
        vm.onEvent(ProductDashboardEvent.UpdateSearchQuery("coffee"))
        until { vm.names() == listOf("Sidamo Coffee") }

        vm.onEvent(ProductDashboardEvent.UpdateSearchQuery(""))
        vm.onEvent(ProductDashboardEvent.UpdateCategory("Grains"))
        vm.onEvent(ProductDashboardEvent.UpdateSortOption(ProductSortOption.PRICE_ASC))
        // Grains leaves teff at 120 and maize at 45; price ascending puts maize first.
        until { vm.names() == listOf("Yellow Maize", "White Teff") }

        // A minimum of 100 with no maximum leaves only teff at 120.
        vm.onEvent(ProductDashboardEvent.UpdatePriceRange(100.0, null))
        until { vm.names() == listOf("White Teff") }

        vm.onEvent(ProductDashboardEvent.ClearFilters)
        until { vm.uiState.value.products.size == 3 && vm.uiState.value.selectedCategory == null }
    }

    @Test
    fun sortOrdersAndLocationFilter() {
        val vm = dashboard(UserType.BUYER)
        until { vm.uiState.value.products.size == 3 }
        vm.onEvent(ProductDashboardEvent.UpdateSortOption(ProductSortOption.PRICE_DESC))
        until { vm.names() == listOf("Sidamo Coffee", "White Teff", "Yellow Maize") }
        vm.onEvent(ProductDashboardEvent.UpdateSortOption(ProductSortOption.NAME_ASC))
        // By name the list is Sidamo, White, Yellow, the same order as price descending here.
        until { vm.names() == listOf("Sidamo Coffee", "White Teff", "Yellow Maize").sorted() }
        // Only the region is given; the three other location parts are null.
        vm.onEvent(ProductDashboardEvent.UpdateLocation("Oromia", null, null, null))
        until { vm.names() == listOf("Yellow Maize") }
    }

    @Test
    fun rolesSeeTheirOwnSlice() {
        // The loan payment terms make this a financing product, and the truck method below makes
        // the other a delivery one, unlike the default Pickup.
        seedProduct("p_tractor", "Tractor on credit", "Machinery", 900000.0, extra = mapOf("paymentTerms" to "Bank loan"))
        seedProduct("p_haul", "Sugar to haul", "Sugar", 5000.0, extra = mapOf("deliveryMethod" to "Truck"))
        // a bank sees the products that ask for financing, a deliverer those that ask for delivery
        val bank = dashboard(UserType.BANK)
        until { bank.uiState.value.filters.filterFinancing && bank.names() == listOf("Tractor on credit") }
        assertEquals(UserType.BANK, bank.uiState.value.userType)
        val deliverer = dashboard(UserType.DELIVERER)
        until { deliverer.uiState.value.filters.filterDelivery && deliverer.names() == listOf("Sugar to haul") }
        // a buyer sees them all
        val buyer = dashboard(UserType.BUYER)
        // 3 products from the backend plus the 2 synced earlier give 5.
        until { buyer.uiState.value.products.size == 5 }
        assertTrue(!buyer.uiState.value.filters.filterFinancing && !buyer.uiState.value.filters.filterDelivery)
    }
}
