/*
 * A function that extracts the id string from an order.
 */
package com.renvavex.feature_orders.ui.screens

import com.renvavex.core.domain.models.Order

private object OrderIdSelector : Function1<Order, String> {
    override fun invoke(order: Order): String {
        return order.id
    }
}
