package com.renvavex.workflow

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.feature.supplier_workflow.ui.viewmodels.FulfillmentStatus
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDashboardViewModel
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsEvent as D
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsViewModel
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementEvent
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementViewModel
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierProductManagementViewModel
import com.renvavex.testing.AppHarness
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 9-12: the supplier dashboard, order management with one-click ship, product list, demand alerts. */
class SupplierJobsTest : AppHarness(grantPermissions = false) {

    /** A buyer's order of one of [supplier]'s products, under an agreement that is still [paymentStatus]. */
    private fun ordered(supplier: User, paymentStatus: String): Order = runBlocking {
        val product = listed(supplier, "Maize", 40.0)
        val buyer = Wf.other(UserType.BUYER, "Hirut")
        val now = System.currentTimeMillis()
        val agreement = Agreement(id = UUID.randomUUID().toString(), buyerId = buyer.id, supplierId = supplier.id,
            productDetails = "Maize", quantity = 10, unit = "kg", amount = 400.0, terms = "Advance", type = AgreementType.SUPPLIER_PURCHASE,
            deliveryPlace = "Adama", deliveryDetails = "2 days", status = "signed", signedByBuyer = true, signedBySupplier = true,
            signedByBuyerAt = now, agreementDocumentUrl = null, bankLoanRequested = false, loanAmountRequested = null,
            signedBySupplierAt = now, telebirrHoldAmount = null, serviceFee = null, escrowAmount = 0.0,
            paymentStatus = paymentStatus, createdAt = now, updatedAt = now)
        Wf.get<AgreementRepository>().createAgreement(agreement)
        val order = Order(userId = buyer.id, productId = product.id, productName = "Maize", quantity = 10, price = 40.0,
            sellerId = supplier.id, sellerName = supplier.name, status = "PENDING", currency = "ETB", deliveryAddress = "Adama",
            paymentMethod = "TELEBIRR", totalAmount = 400.0, orderNumber = "ORD-2", unit = "kg", agreementId = agreement.id)
        Wf.get<OrderRepository>().createOrder(order)
        order
    }

    @Test
    fun dashboardCountsProductsOrdersAndRevenue() {
        val supplier = Wf.signIn(UserType.SUPPLIER)
        ordered(supplier, "UNPAID")
        listed(supplier, "Sorghum", 30.0)
        val vm = vm<SupplierDashboardViewModel>()
        until { vm.uiState.value.activeProductsCount == 2 && vm.uiState.value.pendingOrdersCount == 1 }
        assertEquals(400.0, vm.uiState.value.totalRevenue, 0.0)
    }

    @Test
    fun oneClickShipIsBlockedUntilTheBuyerPays() {
        val supplier = Wf.signIn(UserType.SUPPLIER)
        val order = ordered(supplier, "UNPAID")
        val vm = vm<SupplierOrderManagementViewModel>()
        until { vm.uiState.value.orders.isNotEmpty() }
        vm.onEvent(SupplierOrderManagementEvent.StartOneClickShip(order.agreementId!!, order.id, 50.0))
        until(15_000) { vm.uiState.value.paymentBlockedReason != null || vm.uiState.value.error != null }
        assertTrue(vm.uiState.value.paymentBlockedReason!!.contains("UNPAID"))
        assertEquals(FulfillmentStatus.IDLE, vm.uiState.value.fulfillmentStatus)
        val agreement = runBlocking { Wf.get<AgreementRepository>().getAgreementById(order.agreementId!!) }!!
        assertTrue(agreement.deliveryStatus != "SHIPPED")
    }

    @Test
    fun productListShowsMyProductsOnly() {
        val other = Wf.other(UserType.SUPPLIER, "Someone else")
        val supplier = Wf.signIn(UserType.SUPPLIER)
        listed(supplier, "Barley", 35.0); listed(other, "Wheat", 45.0)
        val vm = vm<SupplierProductManagementViewModel>()
        until { vm.uiState.value.products.isNotEmpty() }
        assertEquals(listOf("Barley"), vm.uiState.value.products.map { it.name })
    }

    @Test
    fun demandAlertsAreAddedUnderTheCategoryIdAndDeleted() {
        Wf.signIn(UserType.SUPPLIER)
        val vm = vm<SupplierDemandAlertsViewModel>()
        until { vm.uiState.value.availableCategories.isNotEmpty() }
        val sector = vm.uiState.value.availableCategories.first()
        vm.onEvent(D.ProductTypeChanged(sector))
        vm.onEvent(D.AddSubscription)
        until { vm.uiState.value.subscriptions.isNotEmpty() }
        val sub = vm.uiState.value.subscriptions.single()
        val sectorId = runBlocking { Wf.get<CategoryRepository>().getSectors().first() }.first { it.name == sector }.id
        assertEquals(sectorId, sub.subscriptionDetails.productCategory)
        vm.onEvent(D.DeleteSubscription(sub.id))
        until { vm.uiState.value.subscriptions.isEmpty() }
    }
}
