/*
 * Builds the Analytics home-grid tile by passing a fixed title, icon, theme colour and the stored
 * navigation callback to GridActionTile.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class AnalyticsGridItem(
    private val onNavigateToModerationAnalytics: () -> Unit
) {
    /**
     * Content is a member extension, so callers need this instance and a LazyGridItemScope
     * together, e.g. with(item) { Content() } inside a lazy grid item block.
     */
    @Composable
    fun LazyGridItemScope.Content() {
        GridActionTile(
            title = "Analytics",
            icon = Icons.Default.Analytics,
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            onClick = onNavigateToModerationAnalytics
        )
    }
}
