/*
 * Zero-argument click action that passes the captured order's id to the order-click callback.
 */
package com.renvavex.feature_orders.ui.screens

import com.renvavex.core.domain.models.Order

internal class OrderClickAction(
    private val onOrderClick: Function1<String, Unit>,
    private val order: Order,
) : Function0<Unit> {
    override fun invoke() {
        onOrderClick.invoke(order.id)
    }
}
