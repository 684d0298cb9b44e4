/*
 * Keeps the demand-alerts navigation callback and shows it as one lazy-grid tile with a fixed
 * label, bell icon and error-container color.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

/** ⚡ Quick action tile for Supplier home screen */
internal class SupplierHomeScreen2_10(
    private val onNavigateToDemandAlerts: () -> Unit
){
    /**
     * Content is an extension on LazyGridItemScope, so it can only be called from inside a lazy
     * grid's item block, not as a free composable.
     */
    @Composable
    fun LazyGridItemScope.Content() {
        GridActionTile(
            stringResource(R.string.tile_demand_alerts),
            Icons.Default.NotificationsActive,
            MaterialTheme.colorScheme.errorContainer,
            onNavigateToDemandAlerts
        )
    }

}
