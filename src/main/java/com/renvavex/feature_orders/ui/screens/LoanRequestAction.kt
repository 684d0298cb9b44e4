/*
 * A click handler that sends ClearInsufficientFunds to the view model, then passes the stored
 * agreement id and total amount to the loan callback.
 */
package com.renvavex.feature_orders.ui.screens

import com.renvavex.feature_orders.ui.viewmodels.CreateOrderEvent
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel

internal class LoanRequestAction(
    private val viewModel: CreateOrderViewModel,
    private val onRequestLoan: (
            (String, Double) -> Unit
    ),
    private val agreementId: String,
    private val totalAmount: Double,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            CreateOrderEvent.ClearInsufficientFunds
        )
        // Receives the agreementId and totalAmount fixed when this action was constructed, not
        // values read at click time.
        onRequestLoan(
            agreementId,
            totalAmount
        )
    }
}
