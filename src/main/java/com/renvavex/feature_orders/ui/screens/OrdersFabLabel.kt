/*
 * Shows the floating button's text, Add Product for suppliers and New Order for everyone else,
 * matching the icon's description.
 */
package com.renvavex.feature_orders.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature_orders.ui.viewmodels.OrdersState

private class OrdersFabLabel(
    private val state: State<OrdersState>,
) {
    @Composable
    operator fun invoke() {
        Text(text = if (state.value.isSupplier) "Add Product" else "New Order")
    }
}
