/*
 * Zero-argument action that passes the captured order's id to the track-order callback when
 * invoked.
 */
package com.renvavex.feature_orders.ui.screens

import com.renvavex.core.domain.models.Order

private class OrderCardTrackAction(
    private val onTrackOrder: Function1<String, Unit>,
    private val order: Order,
) : Function0<Unit> {
    override fun invoke() {
        onTrackOrder.invoke(order.id)
    }
}
