/*
 * These tests drive the product posting wizard through its view model, and once through its
 * rendered screen. fill walks every step from category to review. supplierWithTaxId saves a
 * business profile with a tax id first, so a supplier with one can be set against a fresh supplier
 * without. Results are checked in the backend's products table or through myProducts. Edit tests
 * open the wizard with a productId argument and check that saving changes only the fields that
 * were touched.
 */
package com.renvavex.workflow

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementViewModel
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileEvent as B
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel
import com.renvavex.feature.product_posting.ui.screens.ProductPostingScreen
import com.renvavex.feature.product_posting.ui.screens.ProductVideoEvent
import com.renvavex.feature.product_posting.ui.screens.ProductVideoViewModel
import com.renvavex.feature.product_posting.ui.viewmodels.PostingStep
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent as E
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.ui.theme.RenvavexTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 19: posting a product through the wizard (its steps and categories), its unpaid fee, editing it, its video. */
class PostingTest : AppHarness(grantPermissions = false) {

    /** A supplier with a tax id in their business profile, entered through the app's profile editor. */
    private fun supplierWithTaxId(): Account {
        val supplier = signUp(UserType.SUPPLIER, "Kebede Farms")
        val profile = vm<EditBusinessProfileViewModel>()
        var saved = false
        // saved is set only from the SaveProfile callback, so the wait ends once the profile is
        // stored. The three field events come first because they fill in what SaveProfile stores.
        listOf(B.BusinessNameChanged("Kebede Farms"), B.BusinessTypeChanged("Farm"), B.TaxIdChanged("0012345678"),
            B.SaveProfile { saved = true }).forEach(profile::onEvent)
        until { saved }
        return supplier
    }

    /** The signed-in supplier's active products, as inventory management lists them. */
    private fun myProducts(): () -> List<Product> = vm<ProductManagementViewModel>().let { vm -> { vm.uiState.value.products } }

    /** Walks the wizard: a category found by search, price, quantity, place, description, notifications. */
    private fun ProductPostingViewModel.fill() {
        until { uiState.value.availableRegions.isNotEmpty() }
        onEvent(E.NextStep)
        // NextStep on the first step is refused while no category is set, and the error can be
        // read at once.
        assertEquals("Category is required", uiState.value.error)
        onEvent(E.NameChanged("White teff"))
        onEvent(E.SearchQueryChanged("Teff"))
        until { uiState.value.searchResults.any { it.id == "A0111" } }
        onEvent(E.SearchResultSelected(uiState.value.searchResults.first { it.id == "A0111" }))
        // A non-blank classification shows that the search pick was applied before the price is
        // set.
        until { uiState.value.classification.isNotBlank() }
        onEvent(E.PriceChanged(95.0))
        onEvent(E.NextStep)
        // With a category and price set, a single NextStep moves to LOGISTICS.
        assertEquals(PostingStep.LOGISTICS, uiState.value.currentStep)
        onEvent(E.QuantityChanged(40))
        onEvent(E.RegionChanged(uiState.value.availableRegions.first().name))
        until { uiState.value.availableZones.isNotEmpty() }
        onEvent(E.ZoneChanged(uiState.value.availableZones.first().name))
        // Two NextStep calls leave logistics. A third one, after the description and a
        // notification limit of 3, must land on REVIEW.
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
        // The elvis turns a null error into TAX_ID_MISSING, so both a null error and that error
        // keep the wait going. Payment, success or any other error ends it. For example, error
        // null gives TAX_ID_MISSING, the comparison is false, and the wait goes on.
        until { vm.uiState.value.requirePayment || vm.uiState.value.isSuccess || (vm.uiState.value.error ?: "TAX_ID_MISSING") != "TAX_ID_MISSING" }
        assertTrue(vm.uiState.value.requirePayment)
        assertNotNull(vm.uiState.value.paymentProductId)
        val stored = backend.table("products").values.single { it["name"] == "White teff" }
        assertEquals(supplier.id, stored["supplierId"])
        // stored under the taxonomy id of the picked teff (its class), not under a name
        assertTrue(stored["category"].toString(), stored["category"].toString().startsWith("A01"))
    }

    @Test
    fun postingNeedsATaxId() {
        signUp(UserType.SUPPLIER)
        val vm = vm<ProductPostingViewModel>()
        // A supplier without a tax id gets TAX_ID_MISSING once the view model loads, and Submit
        // then reports TAX_ID_REQUIRED.
        until { vm.uiState.value.error == "TAX_ID_MISSING" }
        vm.fill()
        vm.onEvent(E.Submit)
        until { vm.uiState.value.error == "TAX_ID_REQUIRED" }
    }

    @Test
    fun aClearedBuyersToNotifyFieldTakesTheNewCount() {
        signUp(UserType.SUPPLIER)
        val vm = vm<ProductPostingViewModel>()
        vm.fill()
        // Stepping back from REVIEW shows the step holding the Buyers to notify field, which the
        // screen must render for the node lookup below.
        vm.onEvent(E.PreviousStep)
        // setContent has to run on the main thread, hence runOnUiThread. The screen is given the
        // same view model, so its state can be read after typing.
        compose.runOnUiThread { compose.activity.setContent { RenvavexTheme { ProductPostingScreen(rememberNavController(), vm) } } }
        val field = compose.onNode(hasText("Buyers to notify") and hasSetTextAction())
        // After fill the field holds 3. Once it is cleared and 5 is typed, the limit read from
        // state must be exactly 5.
        field.performTextClearance()
        field.performTextInput("5")
        assertEquals(5, vm.uiState.value.notificationLimit)
    }

    @Test
    fun editAPostedProduct() {
        supplierWithTaxId()
        val product = listed("Sesame", 120.0)
        // myProducts creates its view model here, before the edit, and the returned lambda reads
        // that view model's current product list on every call.
        val products = myProducts()
        val vm = vm<ProductPostingViewModel>("productId" to product.id)
        // isEditMode together with the loaded name shows the product was fetched by id before it
        // is changed.
        until { vm.uiState.value.isEditMode && vm.uiState.value.name == "Sesame" }
        vm.onEvent(E.PriceChanged(135.0))
        vm.onEvent(E.ZoneChanged("Adama"))
        vm.onEvent(E.NotificationLimitChanged(2))
        vm.onEvent(E.Submit)
        // The same wait as in the posting test: a null error or TAX_ID_MISSING keeps it going. The
        // next wait then needs the new price in the inventory list.
        until { vm.uiState.value.requirePayment || (vm.uiState.value.error ?: "TAX_ID_MISSING") != "TAX_ID_MISSING" }
        until { products().single().price == 135.0 }
    }

    @Test
    fun editingAProductKeepsWhatTheFormDidNotTouch() {
        supplierWithTaxId()
        val product = listed("Sesame", 120.0)
        val products = myProducts()
        val first = vm<ProductPostingViewModel>("productId" to product.id)
        // Waiting until loading ends as well keeps the edit from running while the form is still
        // being filled from the product.
        until { first.uiState.value.name == "Sesame" && !first.uiState.value.isLoading }
        first.onEvent(E.IsNegotiableToggled(true))
        first.onEvent(E.Submit)
        until { products().single().isNegotiable }
        // A second view model loads the product afresh and sees the stored negotiable flag. Its
        // price-only edit must keep that flag and the original createdAt.
        val second = vm<ProductPostingViewModel>("productId" to product.id)
        until { second.uiState.value.name == "Sesame" && !second.uiState.value.isLoading }
        second.onEvent(E.PriceChanged(135.0))
        second.onEvent(E.Submit)
        until { products().single().price == 135.0 }
        assertTrue(products().single().isNegotiable)
        assertEquals(product.createdAt, products().single().createdAt)
    }

    @Test
    fun aProductsVideoIsUploadedAndRemoved() {
        supplierWithTaxId()
        val product = listed("Sesame", 120.0)
        val products = myProducts()
        val vm = vm<ProductVideoViewModel>("productId" to product.id)
        until { vm.uiState.value.product != null }
        // A content URI is given as the chosen video. Upload success in state is awaited first,
        // then a videoUrl on the product in the inventory list.
        vm.onEvent(ProductVideoEvent.VideoSelected("content://media/video/7"))
        vm.onEvent(ProductVideoEvent.UploadVideo)
        until { vm.uiState.value.isUploadSuccess }
        until { products().single().videoUrl != null }
        // Removing the video must set the product's videoUrl back to null.
        vm.onEvent(ProductVideoEvent.RemoveVideo)
        until { products().single().videoUrl == null }
    }
}
