/*
 * Drives the order view models directly, with no screen. Each test seeds a 130-birr teff product,
 * signs a buyer in with a chosen telebirr balance and fills the order form through
 * CreateOrderViewModel events. It then submits and reads the stored order back through a fresh
 * OrderDetailsViewModel. Results are checked in the view models' state and in the backend's orders
 * and agreements tables, and each check waits with until because the view models work in
 * coroutines. The seller's side is reached by signing in again as the product's supplier and
 * opening another OrdersViewModel.
 */
package com.renvavex.home

import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderEvent
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel
import com.renvavex.feature_orders.ui.viewmodels.OrderDetailsEvent
import com.renvavex.feature_orders.ui.viewmodels.OrderDetailsViewModel
import com.renvavex.feature_orders.ui.viewmodels.OrdersViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Jobs 10 and 11: place an order (one-click buy with its agreement, the loan path), my orders and sales, details. */
class OrdersTest : AppHarness(grantPermissions = false) {
    /** A buyer with [balance] birr in telebirr, on the order form of a 130-birr teff product. */
    private fun orderForm(balance: Double = 0.0): CreateOrderViewModel {
        seedProduct("p_teff", "White Teff", "Grains", 130.0)
        // The default id for a buyer is "u_buyer", the id the agreement and loan checks expect.
        signIn(UserType.BUYER) { it.copy(telebirrBalance = balance) }
        // The key holds the balance, so in the telebirr test the 100-birr and 1000-birr forms are
        // two separate view models, each loaded under its own buyer. Two calls with the same
        // balance in one test would share an instance.
        val vm = another<CreateOrderViewModel>("order:$balance")
        vm.onEvent(CreateOrderEvent.LoadOrderContext("p_teff"))
        // The quantity and address are set only after the product is in the form's state.
        until { vm.uiState.value.product != null }
        // Two units at 130 birr give 260 before any payment fee.
        vm.onEvent(CreateOrderEvent.UpdateQuantity("2"))
        vm.onEvent(CreateOrderEvent.UpdateDeliveryDetails("Bole, Addis Ababa"))
        return vm
    }

    private fun CreateOrderViewModel.submit(): String {
        onEvent(CreateOrderEvent.SubmitOrder)
        // The wait ends on any of the three outcomes, so a rejected submit fails at once with the
        // whole state in the message instead of waiting out the timeout.
        until { uiState.value.orderSuccess || uiState.value.error != null || uiState.value.insufficientFunds }
        return uiState.value.createdOrderId ?: error("no order: ${uiState.value}")
    }

    /** The order as its details screen loads it. */
    private fun order(id: String): Order {
        // The nanoTime part makes each key unique, so every call loads the order anew instead of
        // reusing an earlier details view model and its stale order.
        val details = another<OrderDetailsViewModel>("details:$id:${System.nanoTime()}")
        details.onEvent(OrderDetailsEvent.LoadOrder(id))
        until { details.uiState.value.order != null }
        return details.uiState.value.order!!
    }

    @Test
    fun oneClickBuyMakesTheOrderAndItsAgreement() {
        // Clearing the table lets single() below find only this order's agreement.
        backend.table("agreements").clear()
        val order = order(orderForm().submit())
        // card/Chapa carries a 3.5% fee: 260 + 9.10; nothing is paid, so the order stays pending
        assertEquals(269.10, order.totalAmount, 0.001)
        assertEquals("PENDING", order.status)
        // The order reaches the backend after the local save, so the check waits for it.
        until { backend.table("orders")[order.id]?.get("productId") == "p_teff" }
        val agreement = backend.table("agreements").values.single()
        assertEquals(listOf("u_buyer", "seller_tigist", 269.10), listOf(agreement["buyerId"], agreement["supplierId"], agreement["amount"]))
        assertNotNull(order.agreementId)
    }

    @Test
    fun telebirrPaysWithoutFeeAndShortFundsLeadToTheLoanPath() {
        // 100 birr is short of the 260 the order costs.
        val short = orderForm(balance = 100.0)
        short.onEvent(CreateOrderEvent.UpdatePaymentMethod("TELEBIRR"))
        short.onEvent(CreateOrderEvent.SubmitOrder)
        until { short.uiState.value.insufficientFunds }
        assertFalse(short.uiState.value.orderSuccess)
        // The flag is checked without waiting, so this event must clear it synchronously.
        short.onEvent(CreateOrderEvent.ClearInsufficientFunds)
        assertFalse(short.uiState.value.insufficientFunds)

        val enough = orderForm(balance = 1000.0)
        enough.onEvent(CreateOrderEvent.UpdatePaymentMethod("TELEBIRR"))
        // With telebirr there is no fee: 2 × 130 = 260.
        assertEquals(260.0, order(enough.submit()).totalAmount, 0.001)
    }

    @Test
    fun anOrderNeedsADeliveryAddress() {
        val vm = orderForm()
        // A blank of one space counts as no address.
        vm.onEvent(CreateOrderEvent.UpdateDeliveryDetails(" "))
        vm.onEvent(CreateOrderEvent.SubmitOrder)
        until { vm.uiState.value.error != null }
        assertEquals("Please enter delivery address details", vm.uiState.value.error)
    }

    @Test
    fun anOrderNeedsAQuantityAboveZero() {
        val vm = orderForm()
        vm.onEvent(CreateOrderEvent.UpdateQuantity("-2"))
        vm.onEvent(CreateOrderEvent.SubmitOrder)
        // The wait also ends on success, so an accepted negative quantity fails on the assertions
        // instead of the timeout.
        until { vm.uiState.value.error != null || vm.uiState.value.orderSuccess }
        assertEquals("Please enter a quantity greater than zero", vm.uiState.value.error)
        assertFalse(vm.uiState.value.orderSuccess)
    }

    @Test
    fun aFractionalQuantityIsChargedForTheQuantityTheOrderRecords() {
        val vm = orderForm(balance = 1000.0)
        // 2.5 is recorded as 3 units and charged 3 × 130 = 390 with no telebirr fee.
        vm.onEvent(CreateOrderEvent.UpdateQuantity("2.5"))
        vm.onEvent(CreateOrderEvent.UpdatePaymentMethod("TELEBIRR"))
        val order = order(vm.submit())
        assertEquals(3, order.quantity)
        assertEquals(390.0, order.totalAmount, 0.001)
    }

    @Test
    fun myOrdersSalesDetailsAndConfirmDelivery() {
        val orderId = orderForm().submit()
        val mine = viewModel<OrdersViewModel>()
        until { mine.uiState.value.orders.map { it.id } == listOf(orderId) }
        assertFalse(mine.uiState.value.isSupplier)

        val details = viewModel<OrderDetailsViewModel>()
        details.onEvent(OrderDetailsEvent.LoadOrder(orderId))
        until { details.uiState.value.order?.productName == "White Teff" }
        details.onEvent(OrderDetailsEvent.ConfirmDelivery)
        until { details.uiState.value.confirmationSuccess }
        assertEquals("DELIVERED", order(orderId).status)
        until { backend.table("orders")[orderId]?.get("status") == "DELIVERED" }

        // the seller sees it among their sales
        signIn(UserType.SUPPLIER, id = "seller_tigist", name = "Tigist Supplies")
        // A new key is needed because the buyer's OrdersViewModel already exists, and this one
        // must load under the supplier's session. seller_tigist is seedProduct's default seller,
        // so the order is theirs.
        val sales = another<OrdersViewModel>("sales")
        until { sales.uiState.value.isSupplier && sales.uiState.value.orders.map { it.id } == listOf(orderId) }
    }
}
