/*
 * Renders one Text reading "Pay ETB" followed by the amount run through formatDecimal with 2.
 */
package com.renvavex.feature.payment.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.core.formatDecimal
import com.renvavex.feature.payment.ui.PaymentState

// Button label; Chapa and card payments use a fixed amount.
@Composable
internal fun RowScope.PaymentAmountText(
    totalAmount: Double,
    uiState: State<PaymentState>,
) {
    // The selected method is uppercased before the lookup, so "chapa" or "Card" also pick 20.7;
    // every other method shows totalAmount.
    Text(
        text = "Pay ETB ${
            formatDecimal(
                if (listOf("CHAPA", "CARD")
                        .contains(uiState.value.selectedPaymentMethod.uppercase())
                ) 20.7 else totalAmount,
                2
            )
        }",
    )
}
