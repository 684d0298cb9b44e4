/*
 * Shows the amount to pay, adding a 3.5% service fee, rounded to cents, only when the selected
 * method is CHAPA or CARD in any letter case.
 */
package com.renvavex.feature.payment.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.core.formatDecimal
import com.renvavex.feature.payment.ui.PaymentState

@Composable
fun RowScope.PayAmountText(
    totalAmount: Double,
    uiState: State<PaymentState>
) {
    val serviceFeeRate = 0.035
    val supportedMethods = listOf("CHAPA", "CARD")
    val method = uiState.value.selectedPaymentMethod.uppercase()
    // For 1000.0 with "card": round(1000 × 0.035 × 100) = 3500, then /100.0 gives 35.0, so the
    // total is 1035.0; any other method adds 0.0.
    val serviceFee =
        if (supportedMethods.contains(method)) Math.round(totalAmount * serviceFeeRate * 100) / 100.0 else 0.0
    Text(
        "Pay ETB ${(totalAmount + serviceFee).formatDecimal(2)}"
    )
}
