/*
 * Actions for order details: load an order by id, or confirm delivery.
 */
package com.renvavex.feature_orders.ui.viewmodels

sealed class OrderDetailsEvent {
    data class LoadOrder(val orderId: String) : OrderDetailsEvent()
    object ConfirmDelivery : OrderDetailsEvent()
}
