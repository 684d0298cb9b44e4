/*
 * Renders an order's status as a small, medium-weight label, padded and tinted with a colour the
 * caller supplies.
 */
package com.renvavex.feature_orders.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renvavex.core.domain.models.Order

private class OrderCardStatusLabel(
    private val order: Order,
    private val statusColor: Color,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = order.status.replace("_", " "),
            modifier =
                Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = statusColor,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
