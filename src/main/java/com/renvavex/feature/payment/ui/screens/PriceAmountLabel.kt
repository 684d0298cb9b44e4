/*
 * Shows the amount to pay for the method in the observed payment state. It reads uiState.value, so
 * the label recomposes whenever that state changes.
 */
package com.renvavex.feature.payment.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.core.formatDecimal
import com.renvavex.feature.payment.ui.PaymentState

class PriceAmountLabel(private val uiState: State<PaymentState>) {
    @Composable
    fun RowScope.Content() {
        val paymentMethod = uiState.value.selectedPaymentMethod
        // Uppercasing first makes the match ignore letter case, so "chapa" counts as a gateway and
        // gets 20.7, while an empty or unknown method gets 20.0.
        val isGateway = paymentMethod.uppercase() in listOf("CHAPA", "CARD")

        // Gateway methods are charged a higher total
        val TOTAL_PAYMENT_AMOUNT = if (isGateway) 20.7 else 20.0

        Text(text = "Pay ETB ${TOTAL_PAYMENT_AMOUNT.formatDecimal(2)}")
    }
}
