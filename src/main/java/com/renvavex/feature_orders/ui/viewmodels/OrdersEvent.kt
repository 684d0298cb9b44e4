/*
 * A closed set of order-list screen events, none of which carries data.
 */
package com.renvavex.feature_orders.ui.viewmodels

sealed class OrdersEvent {
    object LoadOrders : OrdersEvent()
    object Refresh : OrdersEvent()
}
