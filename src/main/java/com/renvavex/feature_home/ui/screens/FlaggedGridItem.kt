/*
 * Builds the Flagged home-grid tile, giving GridActionTile a fixed label, flag icon,
 * errorContainer colour and the stored navigation callback.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class FlaggedGridItem(
    private val onNavigateToFlaggedContent: () -> Unit
) {
    /**
     * Because it needs both an instance and a LazyGridItemScope as receivers, it can only be
     * called from within a lazy grid item.
     */
    @Composable
    fun LazyGridItemScope.Content() {
        GridActionTile(
            title = "Flagged",
            icon = Icons.Default.Flag,
            containerColor = MaterialTheme.colorScheme.errorContainer,
            onClick = onNavigateToFlaggedContent
        )
    }
}
