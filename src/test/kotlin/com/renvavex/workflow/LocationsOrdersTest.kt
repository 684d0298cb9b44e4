/*
 * Two buyer-side scenarios drive view models directly through onEvent and then wait on their
 * uiState until an expected state appears, with no screen rendered. The first adds two delivery
 * locations, makes the first one active again and deletes it. The second has a supplier list a
 * product and a buyer order it, then rates the order and confirms delivery, checking the result in
 * a rating list and in the backend's payments table. Each step waits on state before reading it,
 * because the state can change after onEvent returns.
 */
package com.renvavex.workflow

import com.renvavex.core.domain.models.LocationOption
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent as L
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel
import com.renvavex.feature.quality_rating.ui.viewmodels.QualityRatingViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 7 and 8: managing delivery locations; tracking an order, rating it and confirming delivery (escrow release). */
class LocationsOrdersTest : AppHarness(grantPermissions = false) {

    @Test
    fun addSelectAndDeleteDeliveryLocations() {
        signUp(UserType.BUYER)
        val vm = vm<LocationSelectionViewModel>()
        // Regions must be loaded before one can be picked. The first AddLocation runs with neither
        // region nor zone set, so it is refused with the validation message, read at once.
        until { vm.uiState.value.availableRegionsStrings.isNotEmpty() }
        vm.onEvent(L.AddLocation)
        assertEquals("Region and Zone are required", vm.uiState.value.error)
        vm.onEvent(L.RegionChanged(vm.uiState.value.availableRegionsStrings.first()))
        // Zones are filled only after a region is chosen, so a second wait comes before picking
        // one.
        until { vm.uiState.value.availableZonesStrings.isNotEmpty() }
        vm.onEvent(L.ZoneChanged(vm.uiState.value.availableZonesStrings.first()))
        vm.onEvent(L.DetailedDescriptionChanged("Near the blue gate"))
        vm.onEvent(L.AddLocation)
        until { vm.uiState.value.savedLocations.size == 1 }
        // The second location keeps the same region and zone but uses the GPS option. The wait
        // then expects two locations, with the newer one, not the one described as near the blue
        // gate, as the single active location.
        vm.onEvent(L.LocationOptionChanged(LocationOption.GPS))
        vm.onEvent(L.AddLocation)
        until { vm.uiState.value.savedLocations.let { l -> l.size == 2 && l.singleOrNull { it.isActive }?.let { it.detailedDescription != "Near the blue gate" } == true } }
        val first = vm.uiState.value.savedLocations.first { it.detailedDescription == "Near the blue gate" }
        // Selecting by id moves the active flag back to the first location. The wait needs both
        // isSuccess and that location being the only active one.
        vm.onEvent(L.SelectLocation(first.id))
        until { vm.uiState.value.isSuccess && vm.uiState.value.savedLocations.singleOrNull { it.isActive }?.id == first.id }
        vm.onEvent(L.DeleteLocation(first.id))
        until { vm.uiState.value.savedLocations.size == 1 }
    }

    @Test
    fun trackRateAndConfirmDeliveryReleasesEscrow() {
        signUp(UserType.SUPPLIER, "Adama Onions")
        val onion = listed("Red onion", 55.0)
        signUp(UserType.BUYER)
        val orderId = ordered(onion, 20)
        val vm = vm<BuyerOrderTrackingViewModel>()
        vm.onEvent(BuyerOrderTrackingEvent.LoadOrder(orderId))
        // Waiting on either order or error lets a failed load end the wait, and the !! below then
        // fails the test there.
        until { vm.uiState.value.order != null || vm.uiState.value.error != null }
        val order = vm.uiState.value.order!!
        assertEquals("Red onion" to 20, order.productName to order.quantity)
        vm.onEvent(BuyerOrderTrackingEvent.RateProduct(orderId, 5, "Fresh"))
        val ratings = vm<QualityRatingViewModel>()
        until { ratings.uiState.value.ratings.isNotEmpty() }
        // The rating list shows a Product ID: prefix with the product's id rather than its name,
        // and must hold exactly one rating.
        assertEquals("Product ID: ${onion.id}" to 5, ratings.uiState.value.ratings.single().let { it.productName to it.rating })
        // ConfirmDelivery is keyed on the order's agreement id, not the order id. A null agreement
        // id fails the test here through !!.
        vm.onEvent(BuyerOrderTrackingEvent.ConfirmDelivery(order.agreementId!!))
        // the escrow is released to the supplier through the backend
        until { backend.table("payments").values.any { it["agreementId"] == order.agreementId && "release" in it["route"].toString() } }
    }
}
