/*
 * Draws one product as a full-width card with its name, its price with currency, and its category
 * in decreasing type sizes.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Product

/** One product row of the simple products list. */
@Composable
fun ProductItem(product: Product) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(product.name, style = MaterialTheme.typography.titleMedium)
            // Price and currency are joined with a single space, in that order, with no formatting
            // of the number.
            Text("${product.price} ${product.currency}", style = MaterialTheme.typography.bodyMedium)
            Text(product.category, style = MaterialTheme.typography.labelSmall)
        }
    }
}
