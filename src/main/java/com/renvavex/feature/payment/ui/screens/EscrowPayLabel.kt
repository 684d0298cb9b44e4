/*
 * Composable pay-button label showing the escrow amount plus any method-dependent fee, read from
 * the current payment state.
 */
package com.renvavex.feature.payment.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.core.formatDecimal
import com.renvavex.feature.payment.ui.PaymentState

internal data class EscrowPayLabel(private val escrowAmount: Double, private val uiState: State<PaymentState>) {
    @Composable
    fun RowScope.invoke() {
        // CHAPA and CARD payments carry a 3.5% fee, rounded to two decimals
        val paymentMethodsWithFees = listOf("CHAPA", "CARD")
        // The match ignores case, and every other method, including an empty one, pays no fee.
        val isFeePaymentMethod = uiState.value.selectedPaymentMethod.uppercase() in paymentMethodsWithFees
        val fee = if (isFeePaymentMethod) escrowAmount * 0.035 else 0.0

        // Only the fee is rounded: 123.45 paid by CHAPA gives a fee of 4.32075, rounded to 4.32,
        // for a total of 127.77.
        val finalPayableAmount = escrowAmount + Math.round(fee * 100.0) / 100.0
        Text("Pay ETB ${finalPayableAmount.formatDecimal(2)}")
    }
}
