/*
 * Runs the deliverer's and supplier's delivery jobs against the delivery screens and their view
 * models, with orders seeded straight into the backend's "delivery-orders" table. Each test resets
 * that table first. deliveryOrder hands back the very map it stores, so a test can watch a status
 * change made through the app. Agreements for jobs are made with signedAgreement in the local
 * repository; one test then removes the local copy so that only the backend knows the job. Paid
 * steps are checked up to the payment route or a Pending status, then followed to what stays
 * ungranted.
 */
package com.renvavex.deals

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.models.VehicleType
import com.renvavex.core.domain.usecase.DeliveryConfirmationOrchestrator
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.database.dao.OrderDao
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.feature.delivery.ui.viewmodels.DelivererAvailabilityEvent
import com.renvavex.feature.delivery.ui.viewmodels.DelivererAvailabilityPostingViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DelivererEarningsViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DeliveryPostingEvent
import com.renvavex.feature.delivery.ui.viewmodels.DeliveryPostingViewModel
import com.renvavex.feature.delivery.ui.viewmodels.OrderTrackingViewModel
import com.renvavex.feature.delivery.ui.viewmodels.PerformanceStatsViewModel
import com.renvavex.feature.delivery.ui.viewmodels.RouteOptimizerViewModel
import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.dep
import com.renvavex.testing.navController
import com.renvavex.testing.open
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Delivery jobs 12-17, through the delivery screens. */
class DeliveryJobsTest : AppHarness() {

    /**
     * The id combines the status with nanoTime, so each call stores a new row. The map returned is
     * the one put in the table, and tests read its status after the app acts on it.
     */
    private fun deliveryOrder(status: String, fee: Double) = mutableMapOf<String, Any?>("id" to "order-$status-${System.nanoTime()}",
        "userId" to "buyer-1", "productId" to "teff", "status" to status, "quantity" to 2, "price" to 500.0,
        "deliveryAddress" to "Bole", "paymentMethod" to "CHAPA", "totalAmount" to 1000.0, "orderNumber" to "R-1",
        "sellerId" to "supplier-1", "deliveryFee" to fee).also { backend.table("delivery-orders")[it["id"] as String] = it }

    /**
     * A Sorghum agreement already signed by both sides, under the id given, so tests can find it
     * again.
     */
    private fun signedAgreement(id: String, buyerId: String, supplierId: String) = runBlocking {
        app<AgreementRepository>().createAgreement(Agreement(id = id, buyerId = buyerId,
            supplierId = supplierId, productDetails = "Sorghum", quantity = 3, unit = "quintal", amount = 9000.0, terms = "",
            type = AgreementType.SUPPLIER_PURCHASE, deliveryDetails = "", status = "SIGNED", signedByBuyer = true,
            signedBySupplier = true, signedByBuyerAt = null, agreementDocumentUrl = null, bankLoanRequested = false,
            signedBySupplierAt = null, telebirrHoldAmount = null, serviceFee = null, createdAt = 0, updatedAt = 0))
    }

    /**
     * The backend's order table is cleared before each test. This is why the last assertion of
     * takingOnlyTheFirstListOfDeliveryOrdersReturnsTheOrders can expect exactly one order.
     */
    @Before
    fun noDeliveryOrdersOfOtherTests() = backend.table("delivery-orders").clear()

    @Test
    fun dashboardListsJobsAndRunsMyDeliveriesWithoutPro() {
        signIn(UserType.DELIVERER)
        val job = "agreement_job_${System.nanoTime()}"
        signedAgreement(job, "buyer-1", "supplier-1")
        // the buyer's and supplier's agreement: the backend holds it, this deliverer's device doesn't
        runBlocking { app<AgreementRepository>().deleteAgreement(job) }
        // Tied to the job's agreement, so it is this job's open order.
        val pending = deliveryOrder("PENDING", 90.0).apply { this["agreementId"] = job }
        val accepted = deliveryOrder("ACCEPTED", 150.0)
        open("deliverer_dashboard")
        val vm = screenViewModel<DelivererDashboardViewModel>()
        // Both lists must be loaded before Start is clicked: the accepted order under assignments,
        // the job under available jobs.
        until { vm.uiState.value.assignedOrders.any { it.id == accepted["id"] } && vm.uiState.value.availableJobs.any { it.id == job } }
        assertFalse(vm.uiState.value.isProMember)
        // Start moves the accepted order to IN_TRANSIT, both in the backend row and on the
        // dashboard.
        click("Start")
        until { accepted["status"] == "IN_TRANSIT" && vm.uiState.value.assignedOrders.any { it.status == "IN_TRANSIT" } }
        click("Track R-1")
        val tracking = screenViewModel<OrderTrackingViewModel>()
        until { shows("Order R-1") }
        // IN_TRANSIT is step 2 on the tracking screen.
        assertEquals(2, tracking.uiState.value.currentStep)
        // Pops back to the dashboard so its Delivered button can be clicked.
        compose.runOnUiThread { navController().popBackStack() }
        click("Delivered")
        until { accepted["status"] == "DELIVERED" }
        // applying takes the job's open order: it moves from Available Jobs to My Deliveries
        click("Apply")
        until { pending["status"] == "ACCEPTED" && vm.uiState.value.assignedOrders.any { it.id == pending["id"] } &&
            vm.uiState.value.availableJobs.none { it.id == job } }
    }

    @Test
    fun postADeliveryRequestGoesToPayment() {
        val supplier = signIn(UserType.SUPPLIER)
        val buyer = other(UserType.BUYER, "Almaz Buyer")
        val id = "agreement_delivery_${System.nanoTime()}"
        signedAgreement(id, buyer.id, supplier.id)
        open("delivery_posting")
        val vm = screenViewModel<DeliveryPostingViewModel>()
        // The supplier's signed agreement has to load before it can be selected.
        until { vm.uiState.value.agreements.any { it.id == id } }
        // Agreement, locations and notification limit are all set before Submit.
        vm.onEvent(DeliveryPostingEvent.AgreementSelected(id))
        vm.onEvent(DeliveryPostingEvent.LocationsChanged("Adama", "Addis Ababa"))
        vm.onEvent(DeliveryPostingEvent.NotificationLimitChanged(10))
        vm.onEvent(DeliveryPostingEvent.Submit)
        // the posting's notifications are paid for first
        until { currentRoute() == "notification_fee_payment/{quantity}/{userId}?productId={productId}&goLive={goLive}" }
        // The request is stored in the backend, but the posting is not yet a success while its fee
        // is unpaid.
        assertFalse(vm.uiState.value.isSuccess)
        assertTrue(backend.table("delivery-requests").values.any { it["pickupLocation"] == "Adama" && it["dropoffLocation"] == "Addis Ababa" })
    }

    @Test
    fun aDeliveryConfirmationWhosePayoutsFailCanBeTriedAgain() {
        val deliverer = signIn(UserType.DELIVERER)
        val buyer = other(UserType.BUYER, "Almaz Buyer")
        val id = "agreement_confirm_${System.nanoTime()}"
        signedAgreement(id, buyer.id, "supplier-1")
        val agreements = app<AgreementRepository>()
        val before = runBlocking { agreements.getAgreementById(id)!! }
        val confirm = app<DeliveryConfirmationOrchestrator>()
        // Telebirr has no merchant key here, so neither payout goes out
        assertTrue(runBlocking { confirm(id, buyer.id, deliverer.id) }.isFailure)
        assertEquals(before.status, runBlocking { agreements.getAgreementById(id)!!.status })
        assertEquals("Escrow payouts failed, manual intervention required.",
            runBlocking { confirm(id, buyer.id, deliverer.id) }.exceptionOrNull()?.message)
    }

    @Test
    fun postAvailabilityGoesToPayment() {
        signIn(UserType.DELIVERER)
        open("deliverer_availability_posting")
        val vm = screenViewModel<DelivererAvailabilityPostingViewModel>()
        vm.onEvent(DelivererAvailabilityEvent.Submit)
        // Submitting with no origin or destination only sets this error; it does not navigate.
        assertEquals("Please provide origin and destination", vm.uiState.value.error)
        // With both places and a limit of 5, Submit goes on to the notification fee payment.
        vm.onEvent(DelivererAvailabilityEvent.OriginChanged("Hawassa"))
        vm.onEvent(DelivererAvailabilityEvent.DestinationChanged("Addis Ababa"))
        vm.onEvent(DelivererAvailabilityEvent.NotificationLimitChanged(5))
        vm.onEvent(DelivererAvailabilityEvent.Submit)
        until { currentRoute() == "notification_fee_payment/{quantity}/{userId}?productId={productId}&goLive={goLive}" }
    }

    @Test
    fun earningsStatsRouteAndVehicles() {
        signIn(UserType.DELIVERER)
        // The only delivery order is one DELIVERED at a 200 fee.
        deliveryOrder("DELIVERED", 200.0)
        open("deliverer_earnings")
        val earnings = screenViewModel<DelivererEarningsViewModel>()
        until { shows("Total earnings: ETB 200.00") }

        open("performance_stats")
        val stats = screenViewModel<PerformanceStatsViewModel>()
        until { stats.uiState.value.totalDeliveries > 0 }
        // One delivered out of one order gives 100.
        assertEquals(100.0, stats.uiState.value.successRate, 0.0)
        assertEquals(listOf("COMPLETED"), earnings.uiState.value.transactions.map { it.status })

        val accepted = deliveryOrder("ACCEPTED", 80.0)
        open("route_optimizer")
        val route = screenViewModel<RouteOptimizerViewModel>()
        // The accepted order adds its pickup waypoint, named after the order id plus "_pickup".
        until { route.uiState.value.waypoints.any { it.id == "${accepted["id"]}_pickup" } }

        open("vehicle_management")
        val vehicles = screenViewModel<VehicleManagementViewModel>()
        // The vehicle must show both on the screen and in the backend's vehicles table.
        vehicles.addVehicle("Isuzu NPR", "AA-3-12345", VehicleType.VAN, 3500.0, "Diesel")
        until { vehicles.uiState.value.vehicles.any { it.licensePlate == "AA-3-12345" } }
        assertTrue(backend.table("vehicles").values.any { it["licensePlate"] == "AA-3-12345" })
        // The accepted order at 80 has not raised the earnings: the total is still 200.
        assertTrue(earnings.uiState.value.totalEarnings == 200.0)
    }

    @Test
    fun proSubscriptionStaysUnpaidAndGrantsNoPro() {
        val deliverer = signIn(UserType.DELIVERER)
        open("delivery_subscription")
        // Picks a region filter and a cargo type before subscribing.
        click("Region")
        click("Oromia")
        click("Perishables")
        click("Subscribe & Activate")
        // Subscribing leads to the subscription payment route rather than granting Pro at once.
        assertEquals("subscription_payment/{planId}/{planName}/{amount}", currentRoute())
        val pay = screenViewModel<PaymentViewModel>()
        click("Pay Now")
        // The payment only reaches Pending, so it stays unpaid.
        until { pay.uiState.value.status is PaymentStatus.Pending }
        open("deliverer_dashboard")
        val dashboard = screenViewModel<DelivererDashboardViewModel>()
        until { !dashboard.uiState.value.isLoading }
        assertFalse(dashboard.uiState.value.isProMember)
        // No subscription is stored for the deliverer.
        assertTrue(runBlocking { app<SubscriptionRepository>().getUserSubscriptions(deliverer.id).first() }.isEmpty())
    }

    @Test
    fun takingOnlyTheFirstListOfDeliveryOrdersReturnsTheOrders() {
        val order = deliveryOrder("PENDING", 90.0)
        // Only the first emission of the flow is taken; it must already hold the seeded order.
        val first = runBlocking { app<DeliveryRepository>().getDeliveryOrders("PENDING").first() }
        assertEquals(listOf(order["id"]), first.map { it.id })
    }

    @Test
    fun trackADelivery() {
        val buyer = signIn(UserType.BUYER)
        // An order already SHIPPED is placed through the OrderDao reached from
        // OrderTrackingViewModel's dependencies.
        val order = Order(userId = buyer.id, productId = "teff", status = "SHIPPED", quantity = 2, price = 500.0,
            deliveryAddress = "Bole", paymentMethod = "CHAPA", totalAmount = 1000.0, orderNumber = "R-7", sellerId = "supplier-1")
        // an order placed earlier (placing one is the orders area's job)
        runBlocking { dep<OrderDao>(viewModel<OrderTrackingViewModel>()).insertOrder(order.toEntity()) }
        open("order_tracking/${order.id}")
        val vm = screenViewModel<OrderTrackingViewModel>()
        until { shows("Order R-7") }
        // SHIPPED is step 2, as IN_TRANSIT is on the dashboard's tracking.
        assertEquals(2, vm.uiState.value.currentStep)
    }

    @Test
    fun deliveryScreensWithoutACurrentUserStopLoading() {
        // No user is signed in, so each view model must still stop loading on its own.
        val earnings = viewModel<DelivererEarningsViewModel>()
        val stats = viewModel<PerformanceStatsViewModel>()
        val route = viewModel<RouteOptimizerViewModel>()
        until { !earnings.uiState.value.isLoading && !stats.uiState.value.isLoading && !route.uiState.value.isLoading }
    }
}
