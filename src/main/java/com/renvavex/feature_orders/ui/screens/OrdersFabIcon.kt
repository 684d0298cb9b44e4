/*
 * Draws the floating button's plus icon; its accessibility description follows the observed state,
 * reading Add Product for suppliers and New Order otherwise.
 */
package com.renvavex.feature_orders.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature_orders.ui.viewmodels.OrdersState

private class OrdersFabIcon(
    private val state: State<OrdersState>,
) {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Default.Add, contentDescription = if (state.value.isSupplier) "Add Product" else "New Order")
    }
}
