/*
 * Shows an order's status string as a small label in the caller's colour, with 4 dp of padding on
 * each side. As a RowScope extension it can only be placed inside a Row.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.SupplierOrderStatusLabel(order: com.renvavex.core.domain.models.Order, statusColor: androidx.compose.ui.graphics.Color) {
    Text(
        text = order.status,
        color = statusColor,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier.padding(horizontal = 4.dp)
    )
}
