/*
 * Draws a Cancel text button whose click handler is a ClearInsufficientFundsAction built from the
 * given view model, so a click sends ClearInsufficientFunds and requests no loan.
 */
package com.renvavex.feature_orders.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

import com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel

@Composable
internal fun DismissButtonContent(viewModel: CreateOrderViewModel) {
    TextButton(
        onClick = ClearInsufficientFundsAction(
            viewModel
        ),
        content = {
            Text("Cancel")
        }
    )
}
