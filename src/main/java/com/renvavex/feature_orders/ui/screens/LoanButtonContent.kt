/*
 * Draws a Request Loan button whose click handler is a LoanRequestAction holding all four
 * arguments.
 */
package com.renvavex.feature_orders.ui.screens

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel

@Composable
internal fun LoanButtonContent(
    viewModel: CreateOrderViewModel,
    onRequestLoan: (
            (String, Double) -> Unit
    ),
    agreementId: String,
    totalAmount: Double
) {
    // The action is rebuilt on every recomposition, so a click uses the agreementId and
    // totalAmount from the latest composition.
    Button(
        onClick = LoanRequestAction(
            viewModel,
            onRequestLoan,
            agreementId,
            totalAmount
        ),
        content = {
            Text("Request Loan")
        }
    )
}
