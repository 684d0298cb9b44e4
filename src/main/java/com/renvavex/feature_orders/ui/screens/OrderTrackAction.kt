package com.renvavex.feature_orders.ui.screens

import com.renvavex.core.domain.models.Order

/**
 * Adapts onTrackOrder to a one-argument callback while still reporting the captured order's id.
 */
internal class OrderTrackAction(
    private val onTrackOrder: Function1<String, Unit>,
    private val order: Order,
) : Function1<String, Unit> {
    // The passed id is ignored; the captured order's id is used instead.
    override fun invoke(it: String) {
        onTrackOrder.invoke(order.id)
    }
}
