/*
 * Stores a navigation callback and, when invoked with a lazy grid item's scope during composition,
 * draws a price-trends tile that runs the callback on click.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class PriceTrendsGridItem(private val onNavigateToPriceTrends: () -> Unit) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // with makes the grid item scope the receiver, so GridActionTile is called in that item's
        // context.
        with(scope) {
            GridActionTile(
                title = "Price Trends",
                icon = Icons.AutoMirrored.Filled.TrendingUp,
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                onClick = onNavigateToPriceTrends
            )
        }
    }
}
