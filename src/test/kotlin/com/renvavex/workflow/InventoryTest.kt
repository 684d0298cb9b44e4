/*
 * Drives ProductManagementViewModel for a supplier: adding, restocking, pausing and deleting
 * products, buying notification credits, and the price analysis against the category average. Each
 * change is awaited by polling the view model's list or the backend's products table.
 */
package com.renvavex.workflow

import com.renvavex.core.domain.models.ProductStatus
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementEvent as M
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 20: inventory management, buying notification credits (unpaid through the stand-in) and the price analysis. */
class InventoryTest : AppHarness(grantPermissions = false) {

    @Test
    fun addRestockPauseAndDelete() {
        signUp(UserType.SUPPLIER)
        val vm = vm<ProductManagementViewModel>()
        vm.onEvent(M.AddProduct("Chickpeas", "Dry chickpeas, 50 kg bags", 60.0, 100, "A0112", notificationLimit = 5))
        vm.onEvent(M.AddProduct("Beans", "Haricot beans, 50 kg bags", 70.0, 40, "A0112", notificationLimit = 5))
        until { vm.uiState.value.products.size == 2 }
        // Sorting on name != "Chickpeas" puts Chickpeas first, since false sorts before true, so
        // the pair is always (chickpeas, beans) whatever order the list had.
        val (chickpeas, beans) = vm.uiState.value.products.sortedBy { it.name != "Chickpeas" }.map { it.id }
        vm.onEvent(M.UpdateStock(chickpeas, 80))
        until { vm.uiState.value.products.first { it.id == chickpeas }.quantity == 80 }
        // a paused product leaves the active inventory but stays stored
        vm.onEvent(M.StatusChanged(chickpeas, ProductStatus.PAUSED))
        until { vm.uiState.value.products.map { it.id } == listOf(beans) }
        // the backend takes the pause, so a sync keeps it
        until { backend.table("products")[chickpeas]?.get("status") == "INACTIVE" }
        vm.onEvent(M.StatusChanged(chickpeas, ProductStatus.ACTIVE))
        until { vm.uiState.value.products.size == 2 }
        // a deleted product is gone: activating it again brings nothing back
        vm.onEvent(M.StatusChanged(beans, ProductStatus.DELETED))
        until { vm.uiState.value.products.map { it.id } == listOf(chickpeas) }
        vm.onEvent(M.StatusChanged(beans, ProductStatus.ACTIVE))
        // With nothing to wait for, waitForIdle lets pending work run, and the list must still
        // hold only chickpeas afterwards.
        compose.waitForIdle()
        assertEquals(listOf(chickpeas), vm.uiState.value.products.map { it.id })
    }

    @Test
    fun buyingCreditsStaysUnpaidAndTheLimitUnchanged() {
        signUp(UserType.SUPPLIER)
        val product = listed("Lentils", 90.0)
        val vm = vm<ProductManagementViewModel>()
        until { vm.uiState.value.products.isNotEmpty() }
        vm.onEvent(M.PurchaseNotificationCredits(product.id, 10))
        // The purchase is expected to end in an error, and the product's notificationLimit must
        // still match the one it was listed with.
        until { vm.uiState.value.errorMessage != null }
        assertEquals(product.notificationLimit, vm.uiState.value.products.single().notificationLimit)
    }

    @Test
    fun priceAnalysisComparesWithTheCategoryAverage() {
        signUp(UserType.SUPPLIER, "Other mill")
        listed("Flour fine", 100.0, category = "A0112")
        signUp(UserType.SUPPLIER)
        val mine = listed("Flour", 150.0, category = "A0112")
        val vm = vm<ProductManagementViewModel>()
        until { vm.uiState.value.products.isNotEmpty() }
        vm.onEvent(M.ConsultAIMarketPrice(mine.id))
        until { vm.uiState.value.aiResponse != null || vm.uiState.value.errorMessage != null }
        val analysis = vm.uiState.value.aiResponse!!
        // Category A0112 holds 100 and 150, so the average is 125. At 150 this product is 25 above
        // it, and 25 / 125 = 20%, hence +20.0%.
        assertTrue(analysis, analysis.contains("Estimated Market Average: 125.00 ETB"))
        assertTrue(analysis, analysis.contains("Higher than average (+20.0% vs average)"))
    }
}
