/*
 * Shows the amount to pay for a boost, adding a fee for card or Chapa payments before formatting
 * the total to two decimals.
 */
package com.renvavex.feature.payment.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.core.formatDecimal
import com.renvavex.feature.payment.ui.PaymentState

@Composable
private fun RowScope.AmountLabel(amount: Double, uiState: State<PaymentState>) {
    // The selected method is uppercased before matching, so "chapa" or "Card" also get the fee.
    // Any other method pays none.
    val cardOrChapaMethods = listOf("CHAPA", "CARD")
    // 3.5% fee for Chapa and card payments, rounded to two decimals
    val fee = if (cardOrChapaMethods.contains(uiState.value.selectedPaymentMethod.uppercase())) {
        // For example, 100.10 gives 3.5035, which rounds to 3.50, so the label shows a total of
        // 103.60.
        val fee = amount * 0.035
        (Math.round(fee * 100.0) / 100.0)
    } else 0.0
    Text(
        text = "Pay ETB ${formatDecimal(amount + fee, 2)}"
    )
}
