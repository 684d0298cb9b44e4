package com.renvavex.deals

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.models.VehicleType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.SubscriptionRepository
import kotlinx.coroutines.flow.first
import com.renvavex.core.database.dao.OrderDao
import com.renvavex.core.mapping.toEntity
import com.renvavex.feature.delivery.ui.viewmodels.DelivererAvailabilityEvent
import com.renvavex.feature.delivery.ui.viewmodels.DelivererAvailabilityPostingViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DelivererEarningsViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DeliveryPostingEvent
import com.renvavex.feature.delivery.ui.viewmodels.DeliveryPostingViewModel
import com.renvavex.feature.delivery.ui.viewmodels.OrderTrackingEvent
import com.renvavex.feature.delivery.ui.viewmodels.OrderTrackingViewModel
import com.renvavex.feature.delivery.ui.viewmodels.RouteOptimizerViewModel
import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Delivery jobs 12-17. */
class DeliveryJobsTest : AppHarness(grantPermissions = false) {

    private fun deliveryOrder(status: String, fee: Double) = mutableMapOf<String, Any?>("id" to "order-$status-${System.nanoTime()}",
        "userId" to "buyer-1", "productId" to "teff", "status" to status, "quantity" to 2, "price" to 500.0,
        "deliveryAddress" to "Bole", "paymentMethod" to "CHAPA", "totalAmount" to 1000.0, "orderNumber" to "R-1",
        "sellerId" to "supplier-1", "deliveryFee" to fee).also { backend.table("delivery-orders")[it["id"] as String] = it }

    @Test
    fun dashboardShowsMyActiveDeliveriesWithoutPro() {
        Graph.signIn(UserType.DELIVERER)
        val accepted = deliveryOrder("ACCEPTED", 150.0)
        val vm = Graph.make<DelivererDashboardViewModel>()
        Graph.until { vm.uiState.value.assignedOrders.any { it.id == accepted["id"] } }
        assertFalse(vm.uiState.value.isProMember)
    }

    @Test
    fun postADeliveryRequestGoesToPayment() {
        val supplier = Graph.signIn(UserType.SUPPLIER)
        val buyer = Graph.other(UserType.BUYER, "Almaz Buyer")
        val id = "agreement_delivery_${System.nanoTime()}"
        runBlocking {
            Graph.get<AgreementRepository>("bindAgreementRepository").createAgreement(Agreement(id = id, buyerId = buyer.id,
                supplierId = supplier.id, productDetails = "Sorghum", quantity = 3, unit = "quintal", amount = 9000.0, terms = "",
                type = AgreementType.SUPPLIER_PURCHASE, deliveryDetails = "", status = "SIGNED", signedByBuyer = true,
                signedBySupplier = true, signedByBuyerAt = null, agreementDocumentUrl = null, bankLoanRequested = false,
                signedBySupplierAt = null, telebirrHoldAmount = null, serviceFee = null, createdAt = 0, updatedAt = 0))
        }
        val vm = Graph.make<DeliveryPostingViewModel>()
        Graph.until { vm.uiState.value.agreements.any { it.id == id } }
        vm.onEvent(DeliveryPostingEvent.AgreementSelected(id))
        vm.onEvent(DeliveryPostingEvent.LocationsChanged("Adama", "Addis Ababa"))
        vm.onEvent(DeliveryPostingEvent.NotificationLimitChanged(10))
        vm.onEvent(DeliveryPostingEvent.Submit)
        Graph.until { vm.uiState.value.requirePayment }
        assertFalse(vm.uiState.value.isSuccess)
    }

    @Test
    fun postAvailabilityGoesToPayment() {
        Graph.signIn(UserType.DELIVERER)
        val vm = Graph.make<DelivererAvailabilityPostingViewModel>()
        vm.onEvent(DelivererAvailabilityEvent.Submit)
        assertEquals("Please provide origin and destination", vm.uiState.value.error)
        vm.onEvent(DelivererAvailabilityEvent.OriginChanged("Hawassa"))
        vm.onEvent(DelivererAvailabilityEvent.DestinationChanged("Addis Ababa"))
        vm.onEvent(DelivererAvailabilityEvent.NotificationLimitChanged(5))
        vm.onEvent(DelivererAvailabilityEvent.Submit)
        Graph.until { vm.uiState.value.requirePayment }
    }

    @Test
    fun earningsRouteAndVehicles() {
        Graph.signIn(UserType.DELIVERER)
        deliveryOrder("DELIVERED", 200.0)
        val earnings = Graph.make<DelivererEarningsViewModel>()
        Graph.until { earnings.uiState.value.totalEarnings > 0.0 }

        val accepted = deliveryOrder("ACCEPTED", 80.0)
        val route = Graph.make<RouteOptimizerViewModel>()
        Graph.until { route.uiState.value.waypoints.any { it.id == "${accepted["id"]}_pickup" } }

        val vehicles = Graph.make<VehicleManagementViewModel>()
        vehicles.addVehicle("Isuzu NPR", "AA-3-12345", VehicleType.VAN, 3500.0, "Diesel")
        Graph.until { vehicles.uiState.value.vehicles.any { it.licensePlate == "AA-3-12345" } }
        assertTrue(backend.table("vehicles").values.any { it["licensePlate"] == "AA-3-12345" })
    }

    @Test
    fun proSubscriptionStaysUnpaidAndGrantsNoPro() {
        val deliverer = Graph.signIn(UserType.DELIVERER)
        val pay = Graph.make<PaymentViewModel>(mapOf("planId" to "DELIVERY_PRO", "planName" to "DeliveryPro", "amount" to "50.0",
            "userId" to deliverer.id))
        pay.onEvent(PaymentEvent.ProcessSubscription)
        Graph.until { pay.uiState.value.status is PaymentStatus.Error }
        val dashboard = Graph.make<DelivererDashboardViewModel>()
        Graph.until { !dashboard.uiState.value.isLoading }
        assertFalse(dashboard.uiState.value.isProMember)
        assertTrue(runBlocking { Graph.make<SubscriptionRepository>().getUserSubscriptions(deliverer.id).first() }.isEmpty())
    }

    @Test
    fun trackADelivery() {
        val buyer = Graph.signIn(UserType.BUYER)
        val order = Order(userId = buyer.id, productId = "teff", status = "SHIPPED", quantity = 2, price = 500.0,
            deliveryAddress = "Bole", paymentMethod = "CHAPA", totalAmount = 1000.0, orderNumber = "R-7", sellerId = "supplier-1")
        // an order placed earlier (placing one is the orders area's job)
        runBlocking { Graph.make<OrderDao>().insertOrder(order.toEntity()) }
        val vm = Graph.make<OrderTrackingViewModel>()
        vm.onEvent(OrderTrackingEvent.LoadOrder(order.id))
        Graph.until { vm.uiState.value.order != null }
        assertEquals(2, vm.uiState.value.currentStep)
    }
}
