/*
 * Builds the History home-grid tile, handing GridActionTile a fixed label, history icon,
 * primaryContainer colour and the stored navigation callback.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class HistoryGridItem(
    private val onNavigateToModerationHistory: () -> Unit
) {
    @Composable
    fun LazyGridItemScope.Content() {
        GridActionTile(
            title = "History",
            icon = Icons.Default.History,
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            onClick = onNavigateToModerationHistory
        )
    }
}
