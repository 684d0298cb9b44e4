/*
 * Returns row-scoped content, as for a button, that labels the pay action with the total in ETB,
 * formatted by formatDecimal(2).
 */
package com.renvavex.feature.payment.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renvavex.core.formatDecimal

internal fun PayButtonLabel(
    totalAmount: Double
): @Composable RowScope.() -> Unit = {
    Text("Pay ETB ${totalAmount.formatDecimal(2)}")
}
