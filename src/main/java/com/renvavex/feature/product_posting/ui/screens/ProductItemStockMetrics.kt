/*
 * Lays out one product card's stock figures in a padded row. Posted comes from initialQuantity,
 * Remaining from quantity, and Sold from their difference, each shown with the product's unit. The
 * figures are separated by 30 dp vertical dividers. The caller decides sold-out status, which only
 * switches the Remaining color between error and primary.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.core.domain.models.Product

/**
 * Shows the inventory metrics used in the product list card.
 *
 * Remaining is tinted with the error color when the product is sold out.
 */
@Composable
private fun ProductItemStockMetrics(
    product: Product,
    isSoldOut: Boolean
) {
    Row(
        Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        StockMetric(
            label = "Posted",
            value = product.initialQuantity.toString(),
            unitLabel = product.unit
        )
        VerticalDivider(modifier = Modifier.height(30.dp))
        StockMetric(
            label = "Remaining",
            value = product.quantity.toString(),
            unitLabel = product.unit,
            color = if (isSoldOut) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
        )
        VerticalDivider(modifier = Modifier.height(30.dp))
        // Sold is clamped at zero: initialQuantity 10 with quantity 3 gives 7, but quantity 12
        // would give -2 and shows 0.
        val soldCount = (product.initialQuantity - product.quantity).coerceAtLeast(0)
        StockMetric(
            label = "Sold",
            value = soldCount.toString(),
            unitLabel = product.unit
        )
    }
}
