/*
 * Keeps the AI-matching navigation callback and shows it as one lazy-grid tile with a fixed label,
 * sparkle icon and secondary-container color.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

/** ⚡ Quick action tile for Supplier home screen */
internal class SupplierHomeScreen2_12(
    private val onNavigateToAIMatching: () -> Unit,
){
    @Composable
    fun LazyGridItemScope.Content() {
        // The callback goes to GridActionTile unchanged, and this class never calls it itself, so
        // any navigation happens only through the tile.
        GridActionTile(
            stringResource(R.string.tile_ai_match),
            Icons.Default.AutoAwesome,
            MaterialTheme.colorScheme.secondaryContainer,
            onNavigateToAIMatching
        )
    }
}
