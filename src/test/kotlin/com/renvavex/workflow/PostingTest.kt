package com.renvavex.workflow

import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserProfile
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.feature.product_posting.ui.screens.ProductVideoEvent
import com.renvavex.feature.product_posting.ui.screens.ProductVideoViewModel
import com.renvavex.feature.product_posting.ui.viewmodels.PostingStep
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent as E
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 19: posting a product through the wizard (its steps and categories), its unpaid fee, editing it, its video. */
class PostingTest : AppHarness(grantPermissions = false) {

    private fun supplierWithTaxId(): User {
        val supplier = Wf.signIn(UserType.SUPPLIER, "Kebede Farms")
        runBlocking {
            Wf.get<UserProfileRepository>().createUserProfile(UserProfile(id = "prof-" + supplier.id, userId = supplier.id,
                businessName = "Kebede Farms", businessType = "Farm", taxId = "0012345678", address = "Adama",
                description = null, majorProductsServices = null, createdAt = 0L, updatedAt = 0L))
        }
        return supplier
    }

    /** Walks the wizard: a category found by search, price, quantity, place, description, notifications. */
    private fun ProductPostingViewModel.fill() {
        until { uiState.value.availableRegions.isNotEmpty() }
        onEvent(E.NextStep)
        assertEquals("Category is required", uiState.value.error)
        onEvent(E.NameChanged("White teff"))
        onEvent(E.SearchQueryChanged("Teff"))
        until { uiState.value.searchResults.any { it.id == "A0111" } }
        onEvent(E.SearchResultSelected(uiState.value.searchResults.first { it.id == "A0111" }))
        until { uiState.value.classification.isNotBlank() }
        onEvent(E.PriceChanged(95.0))
        onEvent(E.NextStep)
        assertEquals(PostingStep.LOGISTICS, uiState.value.currentStep)
        onEvent(E.QuantityChanged(40))
        onEvent(E.RegionChanged(uiState.value.availableRegions.first().name))
        until { uiState.value.availableZones.isNotEmpty() }
        onEvent(E.ZoneChanged(uiState.value.availableZones.first().name))
        onEvent(E.NextStep); onEvent(E.NextStep)
        onEvent(E.DescriptionChanged("Clean white teff from Ada'a"))
        onEvent(E.NotificationLimitChanged(3))
        onEvent(E.NextStep)
        assertEquals(PostingStep.REVIEW, uiState.value.currentStep)
    }

    @Test
    fun postAProductThroughTheWizardAndItsFeeStaysUnpaid() {
        val supplier = supplierWithTaxId()
        val vm = vm<ProductPostingViewModel>()
        vm.fill()
        vm.onEvent(E.Submit)
        until { vm.uiState.value.requirePayment || vm.uiState.value.isSuccess || (vm.uiState.value.error ?: "TAX_ID_MISSING") != "TAX_ID_MISSING" }
        assertTrue(vm.uiState.value.requirePayment)
        val id = vm.uiState.value.paymentProductId!!
        val stored = runBlocking { Wf.get<ProductRepository>().getProductById(id) }!!
        assertEquals(supplier.id, stored.sellerId)
        // stored under the taxonomy id of the picked teff (its class), not under a name
        assertTrue(stored.category.startsWith("A01"))
        assertTrue(backend.table("products").values.any { it["name"] == "White teff" })
    }

    @Test
    fun postingNeedsATaxId() {
        Wf.signIn(UserType.SUPPLIER)
        val vm = vm<ProductPostingViewModel>()
        vm.fill()
        vm.onEvent(E.Submit)
        until { vm.uiState.value.error == "TAX_ID_REQUIRED" }
    }

    @Test
    fun editAPostedProduct() {
        val supplier = supplierWithTaxId()
        val product = listed(supplier, "Sesame", 120.0)
        val vm = vm<ProductPostingViewModel>(mapOf("productId" to product.id))
        until { vm.uiState.value.isEditMode && vm.uiState.value.name == "Sesame" }
        vm.onEvent(E.PriceChanged(135.0))
        vm.onEvent(E.ZoneChanged("Adama"))
        vm.onEvent(E.NotificationLimitChanged(2))
        vm.onEvent(E.Submit)
        until { vm.uiState.value.requirePayment || (vm.uiState.value.error ?: "TAX_ID_MISSING") != "TAX_ID_MISSING" }
        assertEquals(135.0, runBlocking { Wf.get<ProductRepository>().getProductById(product.id) }!!.price, 0.0)
    }

    @Test
    fun aProductsVideoIsUploadedAndRemoved() {
        val supplier = supplierWithTaxId()
        val product = listed(supplier, "Sesame", 120.0)
        val vm = vm<ProductVideoViewModel>(mapOf("productId" to product.id))
        until { vm.uiState.value.product != null }
        vm.onEvent(ProductVideoEvent.VideoSelected("content://media/video/7"))
        vm.onEvent(ProductVideoEvent.UploadVideo)
        until { vm.uiState.value.isUploadSuccess }
        assertTrue(runBlocking { Wf.get<ProductRepository>().getProductById(product.id) }!!.videoUrl != null)
        vm.onEvent(ProductVideoEvent.RemoveVideo)
        until { runBlocking { Wf.get<ProductRepository>().getProductById(product.id) }!!.videoUrl == null }
    }
}
