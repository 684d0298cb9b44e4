package com.renvavex.home

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renvavex.core.database.dao.OrderDao
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.feature_orders.ui.screens.OrdersScreen
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderEvent
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel
import com.renvavex.feature_orders.ui.viewmodels.OrderDetailsEvent
import com.renvavex.feature_orders.ui.viewmodels.OrderDetailsViewModel
import com.renvavex.feature_orders.ui.viewmodels.OrdersViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.ui.theme.RenvavexTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 10 and 11: place an order (one-click buy with its agreement, the loan path), my orders and sales, details. */
class OrdersTest : AppHarness(grantPermissions = false) {
    private val orders get() = HomeGraph.make<OrderRepository>()

    /** A buyer with [balance] birr in telebirr, on the order form of a 130-birr teff product. */
    private fun orderForm(balance: Double = 0.0): CreateOrderViewModel {
        HomeGraph.seedProduct("p_teff", "White Teff", "Grains", 130.0)
        HomeGraph.signIn(UserType.BUYER) { it.copy(telebirrBalance = balance) }
        val vm = HomeGraph.make<CreateOrderViewModel>()
        vm.onEvent(CreateOrderEvent.LoadOrderContext("p_teff"))
        until { vm.uiState.value.product != null }
        vm.onEvent(CreateOrderEvent.UpdateQuantity("2"))
        vm.onEvent(CreateOrderEvent.UpdateDeliveryDetails("Bole, Addis Ababa"))
        return vm
    }

    private fun CreateOrderViewModel.submit(): String {
        onEvent(CreateOrderEvent.SubmitOrder)
        until { uiState.value.orderSuccess || uiState.value.error != null || uiState.value.insufficientFunds }
        return uiState.value.createdOrderId ?: error("no order: ${uiState.value}")
    }

    @Test
    fun oneClickBuyMakesTheOrderAndItsAgreement() {
        val vm = orderForm()
        val orderId = vm.submit()
        val order = runBlocking { orders.getOrderById(orderId) }!!
        // card/Chapa carries a 3.5% fee: 260 + 9.10; nothing is paid, so the order stays pending
        assertEquals(269.10, order.totalAmount, 0.001)
        assertEquals("PENDING", order.status)
        val agreement = runBlocking { HomeGraph.make<AgreementRepository>().getAgreementById(order.agreementId!!) }!!
        assertTrue(agreement.signedByBuyer && !agreement.signedBySupplier)
        assertEquals(listOf("u_buyer", "seller_tigist"), listOf(agreement.buyerId, agreement.supplierId))
        until { backend.table("orders").values.any { it["productId"] == "p_teff" } }
    }

    @Test
    fun telebirrPaysWithoutFeeAndShortFundsLeadToTheLoanPath() {
        val short = orderForm(balance = 100.0)
        short.onEvent(CreateOrderEvent.UpdatePaymentMethod("TELEBIRR"))
        short.onEvent(CreateOrderEvent.SubmitOrder)
        until { short.uiState.value.insufficientFunds }
        assertFalse(short.uiState.value.orderSuccess)
        short.onEvent(CreateOrderEvent.ClearInsufficientFunds)
        assertFalse(short.uiState.value.insufficientFunds)

        val enough = orderForm(balance = 1000.0)
        enough.onEvent(CreateOrderEvent.UpdatePaymentMethod("TELEBIRR"))
        val order = runBlocking { orders.getOrderById(enough.submit()) }!!
        assertEquals(260.0, order.totalAmount, 0.001)
    }

    @Test
    fun anOrderNeedsADeliveryAddress() {
        val vm = orderForm()
        vm.onEvent(CreateOrderEvent.UpdateDeliveryDetails(" "))
        vm.onEvent(CreateOrderEvent.SubmitOrder)
        until { vm.uiState.value.error != null }
        assertEquals("Please enter delivery address details", vm.uiState.value.error)
    }

    @Test
    fun myOrdersSalesDetailsAndConfirmDelivery() {
        val orderId = orderForm().submit()
        val mine = HomeGraph.make<OrdersViewModel>()
        until { mine.uiState.value.orders.map { it.id } == listOf(orderId) }
        assertFalse(mine.uiState.value.isSupplier)

        val details = HomeGraph.make<OrderDetailsViewModel>()
        details.onEvent(OrderDetailsEvent.LoadOrder(orderId))
        until { details.uiState.value.order?.productName == "White Teff" }
        details.onEvent(OrderDetailsEvent.ConfirmDelivery)
        until { details.uiState.value.confirmationSuccess }
        assertEquals("DELIVERED", runBlocking { orders.getOrderById(orderId) }!!.status)
        until { backend.table("orders").values.any { it["status"] == "DELIVERED" } }

        // the seller sees it among their sales
        HomeGraph.signIn(UserType.SUPPLIER, id = "seller_tigist", name = "Tigist Supplies")
        val sales = HomeGraph.make<OrdersViewModel>()
        until { sales.uiState.value.isSupplier && sales.uiState.value.orders.map { it.id } == listOf(orderId) }
    }

    @Test
    fun trackAnOrderFromMyOrders() {
        val orderId = orderForm().submit()
        // a deliverer has picked it up
        runBlocking { HomeGraph.make<OrderDao>().updateDeliveryInfo(orderId, "IN_TRANSIT", "TRK-77", System.currentTimeMillis()) }
        val tracked = mutableListOf<String>()
        val vm = HomeGraph.make<OrdersViewModel>()
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme { OrdersScreen(onBack = {}, onOrderClick = {}, onCreateOrder = { _, _ -> }, onTrackOrder = { tracked += it },
                    onStartShopping = {}, viewModel = vm) }
            }
        }
        until { compose.onAllNodes(hasText("Track")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Track").performClick()
        assertEquals(listOf(orderId), tracked)
    }
}
