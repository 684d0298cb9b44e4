package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Product

/**
 * One product of the seller's inventory with its stock figures and actions.
 */
@Composable
fun InventoryItemCard(
    product: Product,
    onPauseClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onConsultAiClick: () -> Unit,
    onBoostClick: () -> Unit
) {
    val isSoldOut = product.quantity <= 0
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(product.name, style = MaterialTheme.typography.titleMedium)
            Text("${product.price} ${product.currency}" + if (product.isActive) "" else " · Paused")
            Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
                StockMetric(label = "Posted", value = product.initialQuantity.toString(), unitLabel = product.unit)
                StockMetric(
                    label = "Remaining",
                    value = product.quantity.toString(),
                    unitLabel = product.unit,
                    color = if (isSoldOut) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                )
                StockMetric(
                    label = "Sold",
                    value = (product.initialQuantity - product.quantity).coerceAtLeast(0).toString(),
                    unitLabel = product.unit
                )
            }
            Row {
                TextButton(onClick = onPauseClick) { Text("Pause") }
                TextButton(onClick = onDeleteClick) { Text("Delete") }
                TextButton(onClick = onConsultAiClick) { Text("Consult AI") }
                TextButton(onClick = onBoostClick) { Text("Boost") }
            }
        }
    }
}

/**
 * A labelled figure with its unit.
 */
@Composable
internal fun StockMetric(label: String, value: String, unitLabel: String, color: Color = Color.Unspecified) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, style = MaterialTheme.typography.labelSmall)
        Text(value, style = MaterialTheme.typography.titleMedium, color = color)
        Text(unitLabel, style = MaterialTheme.typography.labelSmall)
    }
}
