package com.renvavex.workflow

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.RatingRepository
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent as L
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel
import com.renvavex.testing.AppHarness
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 7 and 8: managing delivery locations; tracking an order, rating it and confirming delivery (escrow release). */
class LocationsOrdersTest : AppHarness(grantPermissions = false) {

    @Test
    fun addSelectAndDeleteDeliveryLocations() {
        val buyer = Wf.signIn(UserType.BUYER)
        val vm = vm<LocationSelectionViewModel>()
        until { vm.uiState.value.availableRegionsStrings.isNotEmpty() }
        vm.onEvent(L.AddLocation)
        assertEquals("Region and Zone are required", vm.uiState.value.error)
        vm.onEvent(L.RegionChanged(vm.uiState.value.availableRegionsStrings.first()))
        until { vm.uiState.value.availableZonesStrings.isNotEmpty() }
        vm.onEvent(L.ZoneChanged(vm.uiState.value.availableZonesStrings.first()))
        vm.onEvent(L.DetailedDescriptionChanged("Near the blue gate"))
        vm.onEvent(L.AddLocation)
        until { vm.uiState.value.savedLocations.size == 1 }
        vm.onEvent(L.LocationOptionChanged(com.renvavex.core.domain.models.LocationOption.GPS))
        vm.onEvent(L.AddLocation)
        until { vm.uiState.value.savedLocations.size == 2 }
        val first = vm.uiState.value.savedLocations.first { it.detailedDescription == "Near the blue gate" }
        vm.onEvent(L.SelectLocation(first.id))
        until { runBlocking { Wf.get<LocationRepository>().getActiveUserLocation(buyer.id) }?.id == first.id }
        vm.onEvent(L.DeleteLocation(first.id))
        until { vm.uiState.value.savedLocations.size == 1 }
    }

    private fun orderWithAgreement(buyer: User): Order = runBlocking {
        val seller = Wf.other(UserType.SUPPLIER, "Adama Onions")
        val now = System.currentTimeMillis()
        val agreement = Agreement(id = UUID.randomUUID().toString(), buyerId = buyer.id, supplierId = seller.id,
            productDetails = "Red onion", quantity = 20, unit = "kg", amount = 1100.0, terms = "Pay on delivery",
            type = AgreementType.SUPPLIER_PURCHASE, deliveryPlace = "Bole", deliveryDetails = "3 days", status = "signed",
            signedByBuyer = true, signedBySupplier = true, signedByBuyerAt = now, agreementDocumentUrl = null,
            bankLoanRequested = false, loanAmountRequested = null, signedBySupplierAt = now, telebirrHoldAmount = null,
            serviceFee = null, escrowAmount = 1100.0, paymentStatus = "PAID", createdAt = now, updatedAt = now,
            escrowStatus = "HELD")
        Wf.get<AgreementRepository>().createAgreement(agreement)
        val onion = listed(seller, "Red onion", 55.0)
        val order = Order(userId = buyer.id, productId = onion.id, productName = "Red onion", quantity = 20, price = 55.0,
            sellerId = seller.id, sellerName = seller.name, status = "SHIPPED", currency = "ETB", deliveryAddress = "Bole",
            paymentMethod = "TELEBIRR", totalAmount = 1100.0, orderNumber = "ORD-1", unit = "kg",
            agreementId = agreement.id, delivererId = "deliverer-1")
        Wf.get<OrderRepository>().createOrder(order)
        order
    }

    @Test
    fun trackRateAndConfirmDeliveryReleasesEscrow() {
        val buyer = Wf.signIn(UserType.BUYER)
        val order = orderWithAgreement(buyer)
        val vm = vm<BuyerOrderTrackingViewModel>()
        vm.onEvent(BuyerOrderTrackingEvent.LoadOrder(order.id))
        until { vm.uiState.value.order != null || vm.uiState.value.error != null }
        assertEquals("SHIPPED", vm.uiState.value.order!!.status)
        vm.onEvent(BuyerOrderTrackingEvent.RateProduct(order.id, 5, "Fresh"))
        vm.onEvent(BuyerOrderTrackingEvent.RateDelivery(order.id, 4, "On time"))
        until { runBlocking { Wf.get<RatingRepository>().getRatingsByUser(buyer.id).first() }.size == 2 }
        val ratings = runBlocking { Wf.get<RatingRepository>().getRatingsByUser(buyer.id).first() }
        assertEquals(setOf(order.productId to 5, "deliverer-1" to 4), ratings.map { it.targetId to it.rating }.toSet())
        vm.onEvent(BuyerOrderTrackingEvent.ConfirmDelivery(order.agreementId!!))
        until { runBlocking { Wf.get<AgreementRepository>().getAgreementById(order.agreementId!!) }!!.escrowStatus == "RELEASED" }
        until { !vm.uiState.value.isLoading }
    }
}
