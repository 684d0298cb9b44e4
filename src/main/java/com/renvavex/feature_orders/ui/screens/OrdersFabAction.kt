/*
 * Click action that reads the state each time it runs: suppliers get the add-product callback,
 * everyone else the start-shopping callback.
 */
package com.renvavex.feature_orders.ui.screens

import androidx.compose.runtime.State

import com.renvavex.feature_orders.ui.viewmodels.OrdersState

private class OrdersFabAction(
    private val onAddProduct: Function0<Unit>,
    private val onStartShopping: Function0<Unit>,
    private val state: State<OrdersState>,
) : Function0<Unit> {
    override fun invoke() {
        (if (state.value.isSupplier) onAddProduct else onStartShopping).invoke()
    }
}
