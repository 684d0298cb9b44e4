/*
 * Draws one grid action tile for buyer insights, using a localized title, the insights icon and
 * the theme's tertiary container colour, and runs the stored navigation callback when tapped.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

class BuyerInsightsItem(
    val onNavigateToBuyerInsights: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        GridActionTile(
            title = stringResource(R.string.tile_buyer_insights),
            icon = Icons.Default.Insights,
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            onClick = onNavigateToBuyerInsights
        )
    }
}
