/*
 * Builds the Dashboard home-grid tile, handing GridActionTile a fixed label, icon,
 * primaryContainer colour and the stored navigation callback.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class DashboardGridItem(
    private val onNavigateToDashboard: () -> Unit
) {
    @Composable
    fun LazyGridItemScope.Content() {
        // The colour is looked up in the current MaterialTheme at composition, so it follows the
        // active scheme; HistoryGridItem uses the same primaryContainer slot.
        GridActionTile(
            title = "Dashboard",
            icon = Icons.Default.Dashboard,
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            onClick = onNavigateToDashboard
        )
    }
}
