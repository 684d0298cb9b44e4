/*
 * Builds the Guidelines home-grid tile, passing GridActionTile a fixed label, book icon,
 * tertiaryContainer colour and the stored navigation callback.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class GuidelinesGridItem(
    private val onNavigateToModerationGuidelines: () -> Unit
) {
    @Composable
    fun LazyGridItemScope.Content() {
        GridActionTile(
            title = "Guidelines",
            icon = Icons.AutoMirrored.Filled.MenuBook,
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            onClick = onNavigateToModerationGuidelines
        )
    }
}
