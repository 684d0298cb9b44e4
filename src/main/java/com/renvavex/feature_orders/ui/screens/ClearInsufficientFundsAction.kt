/*
 * A no-argument function object that, each time it is called, sends the ClearInsufficientFunds
 * event to the CreateOrderViewModel it holds.
 */
package com.renvavex.feature_orders.ui.screens

import com.renvavex.feature_orders.ui.viewmodels.CreateOrderEvent
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel

internal class ClearInsufficientFundsAction(
    private val viewModel: CreateOrderViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            CreateOrderEvent.ClearInsufficientFunds
        )
    }
}
