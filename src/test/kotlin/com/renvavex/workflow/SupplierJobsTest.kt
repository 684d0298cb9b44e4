/*
 * Exercises the supplier-side view models end to end through the app's own sign-up, listing and
 * ordering helpers. The private ordered() builds the shared fixture: a supplier lists Maize at 40
 * ETB, a buyer orders 10 of it, and the supplier is logged back in. Tests then wait with until for
 * each view model's state flow and read it. Some also reach past the UI into AgreementRepository,
 * to mark an agreement paid or to read its delivery status. The one-click-ship tests check that a
 * blocked, failed or refused shipment leaves the agreement's delivery status as it was.
 */
package com.renvavex.workflow

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecase.SupplierFulfillmentOrchestrator
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.deals.app
import com.renvavex.feature.supplier_workflow.ui.viewmodels.FulfillmentStatus
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDashboardViewModel
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsEvent as D
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsViewModel
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementEvent
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementViewModel
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierProductManagementViewModel
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.dep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test

/** Jobs 9-12: the supplier dashboard, order management with one-click ship, product list, demand alerts. */
class SupplierJobsTest : AppHarness(grantPermissions = false) {

    /** A supplier's product that a buyer orders (10 of them, under a new agreement not yet paid); the supplier is logged in again. */
    private fun ordered(): String {
        // Each sign-up switches the signed-in user, so the order of these calls decides who lists
        // and who orders. The closing logIn makes the supplier current again for the view models
        // the tests create afterwards.
        val supplier = signUp(UserType.SUPPLIER, "Hora Grain")
        val maize = listed("Maize", 40.0)
        signUp(UserType.BUYER, "Hirut")
        val order = ordered(maize)
        logIn(supplier)
        return order
    }

    @Test
    fun dashboardCountsProductsOrdersAndRevenue() {
        ordered()
        listed("Sorghum", 30.0)
        val vm = vm<SupplierDashboardViewModel>()
        // Two products, Maize from ordered() and Sorghum listed here, and one pending order, the
        // unpaid Maize order.
        until { vm.uiState.value.activeProductsCount == 2 && vm.uiState.value.pendingOrdersCount == 1 }
        // 10 x 40 ETB and the card charge of 3.5%
        assertEquals(414.0, vm.uiState.value.totalRevenue, 0.0)
    }

    @Test
    fun oneClickShipIsBlockedUntilTheBuyerPays() {
        val orderId = ordered()
        val vm = vm<SupplierOrderManagementViewModel>()
        until { vm.uiState.value.orders.isNotEmpty() }
        val order = vm.uiState.value.orders.single { it.id == orderId }
        vm.onEvent(SupplierOrderManagementEvent.StartOneClickShip(order.agreementId!!, order.id, 50.0))
        // Waits up to 15 s instead of the default 10 s, and stops on either a block reason or an
        // error; the assertion below prints the reason text as its message.
        until(15_000) { vm.uiState.value.paymentBlockedReason != null || vm.uiState.value.error != null }
        assertTrue(vm.uiState.value.paymentBlockedReason!!, vm.uiState.value.paymentBlockedReason!!.startsWith("Escrow has not been set up"))
        // Being blocked must leave the fulfilment status at IDLE rather than moving it forward.
        assertEquals(FulfillmentStatus.IDLE, vm.uiState.value.fulfillmentStatus)
    }

    @Test
    fun oneClickShipWhoseDeliveryFeeFailsLeavesTheDeliveryOpen() {
        val orderId = ordered()
        val vm = vm<SupplierOrderManagementViewModel>()
        until { vm.uiState.value.orders.isNotEmpty() }
        val agreementId = vm.uiState.value.orders.single { it.id == orderId }.agreementId!!
        val agreements = app<AgreementRepository>()
        // Marking the agreement PAID directly in the repository gets past the escrow block the
        // previous test hits, so the one-click ship reaches its later steps.
        runBlocking { agreements.updateAgreement(agreements.getAgreementById(agreementId)!!.copy(paymentStatus = "PAID")) }
        vm.onEvent(SupplierOrderManagementEvent.StartOneClickShip(agreementId, orderId, 50.0))
        until(15_000) { vm.uiState.value.error != null }
        // the fee is never confirmed here, so the agreement is not left DELIVERED for the buyer to confirm
        assertTrue(runBlocking { agreements.getAgreementById(agreementId)!!.deliveryStatus } != "DELIVERED")
    }

    @Test
    fun oneClickShipOfAnotherSuppliersAgreementIsRefused() {
        val orderId = ordered()
        val vm = vm<SupplierOrderManagementViewModel>()
        until { vm.uiState.value.orders.isNotEmpty() }
        val agreementId = vm.uiState.value.orders.single { it.id == orderId }.agreementId!!
        val agreements = app<AgreementRepository>()
        runBlocking { agreements.updateAgreement(agreements.getAgreementById(agreementId)!!.copy(paymentStatus = "PAID")) }
        // The delivery status is read before the call, so the refused call can be shown to leave
        // it unchanged.
        val before = runBlocking { agreements.getAgreementById(agreementId)!!.deliveryStatus }
        val other = signUp(UserType.SUPPLIER, "Other Grain")
        // Chapa answers with a checkout link, which counts as a secured fee
        val result = runBlocking { dep<SupplierFulfillmentOrchestrator>(vm)(agreementId, other.id, 50.0, PaymentProvider.CHAPA) }
        assertTrue(result.isFailure)
        assertEquals(before, runBlocking { agreements.getAgreementById(agreementId)!!.deliveryStatus })
    }

    @Test
    fun productListShowsMyProductsOnly() {
        // The first supplier lists Wheat. The later sign-up becomes the signed-in supplier and
        // lists Barley, so only Barley may appear in that supplier's list.
        signUp(UserType.SUPPLIER, "Someone else")
        listed("Wheat", 45.0)
        signUp(UserType.SUPPLIER)
        listed("Barley", 35.0)
        val vm = vm<SupplierProductManagementViewModel>()
        until { vm.uiState.value.products.isNotEmpty() }
        assertEquals(listOf("Barley"), vm.uiState.value.products.map { it.name })
    }

    @Test
    fun demandAlertsAreAddedUnderTheCategoryIdAndDeleted() {
        signUp(UserType.SUPPLIER)
        val vm = vm<SupplierDemandAlertsViewModel>()
        until { vm.uiState.value.availableCategories.isNotEmpty() }
        val sector = vm.uiState.value.availableCategories.first()
        // The event takes the sector's display name, while the check below expects the stored
        // subscription to hold the sector's id.
        vm.onEvent(D.ProductTypeChanged(sector))
        vm.onEvent(D.AddSubscription)
        until { vm.uiState.value.subscriptions.isNotEmpty() }
        val sub = vm.uiState.value.subscriptions.single()
        // the sector's id, as the category tree names it
        val sectors = vm<CategorySubscriptionViewModel>().getUiState()
        until { sectors.value.categories.isNotEmpty() }
        val sectorId = sectors.value.categories.first { it.name == sector }.id
        assertEquals(sectorId, sub.subscriptionDetails.productCategory)
        vm.onEvent(D.DeleteSubscription(sub.id))
        until { vm.uiState.value.subscriptions.isEmpty() }
    }
}
