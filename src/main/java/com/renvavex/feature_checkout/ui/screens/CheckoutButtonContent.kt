package com.renvavex.feature_checkout.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Encapsulates the row content displayed inside the main Pay button during checkout.
 *
 * This component composes the interior visual state of the checkout button. Depending on the
 * [isProcessing] flag, it renders either:
 * 1. A [CircularProgressIndicator] representing processing state.
 * 2. A row containing a [Lock] icon alongside the formatted total payment amount.
 *
 * @property totalAmount Total order transaction amount before external processor fee adjustments.
 * @property isProcessing Reactive state flag indicating whether the payment process is pending.
 * @property selectedMethod Reactive string literal identifying the active payment provider.
 */
@Composable
internal fun RowScope.CheckoutButtonContent(
    totalAmount: Double,
    isProcessing: State<Boolean>,
    selectedMethod: State<String>
) {
    // Reading the value here recomposes this content whenever the state changes.
    if (isProcessing.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color.White
        )
    } else {
        Icon(Icons.Default.Lock, null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        // CHAPA and CARD payments carry a 3.5% surcharge, rounded to two decimals
        val netAmount = if (selectedMethod.value == "CHAPA" || selectedMethod.value == "CARD") {
            // Math.round returns a Long, and dividing by 100.0 turns it back into a Double with
            // cents precision. For example, 100.00 becomes 103.5, then 10350 cents, and shows as
            // 103.50.
            Math.round(totalAmount * 1.035 * 100.0) / 100.0
        } else {
            // Any other method string, including a differently cased one, pays the total
            // unchanged.
            totalAmount
        }
        // String.format uses the device's default locale, so the decimal separator shown follows
        // that locale.
        Text("Pay ETB ${String.format("%.2f", netAmount)}", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
