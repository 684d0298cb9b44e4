/*
 * Lazy-list item content that draws one order card per index and wires the card's click and track
 * events to the screen's callbacks, each bound to that order's id.
 */
package com.renvavex.feature_orders.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.core.domain.models.Order

private class OrdersListItem(
    private val items: List<Order>,
    private val onOrderClick: Function1<String, Unit>,
    private val onTrackOrder: Function1<String, Unit>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws.
        val order = items.get(index)
        OrderCard(
            order = order,
            onClick = OrderClickAction(onOrderClick, order),
            onTrackOrder = OrderTrackAction(onTrackOrder, order),
        )
    }
}
