/*
 * Renders the price-alerts tile of a lazy grid as a class implementing a composable function of
 * LazyGridItemScope, so it plugs directly into a grid item.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

internal class BuyerHomePriceAlertsTile(
    private val onNavigateToPriceAlerts: () -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Shares primaryContainer with the workflow tile. The title is looked up in the
        // ui.components string resources on each composition, and a click runs
        // onNavigateToPriceAlerts.
        GridActionTile(
            title = stringResource(R.string.tile_price_alerts),
            icon = Icons.Default.NotificationsActive,
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            onClick = onNavigateToPriceAlerts,
        )
    }
}
