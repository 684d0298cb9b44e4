/*
 * Keeps the subscription navigation callback and shows it as one lazy-grid tile with a fixed
 * label, stars icon and tertiary-container color.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

/** ⚡ Quick action tile for Supplier home screen */
internal class SupplierHomeScreen2_17(
    private val onNavigateToSubscription: () -> Unit,
){
    @Composable
    fun LazyGridItemScope.Content() {
        // The tertiary container color comes from the current MaterialTheme, so the tile's
        // background follows whatever color scheme is active.
        GridActionTile(
            stringResource(R.string.tile_my_plan),
            Icons.Default.Stars,
            MaterialTheme.colorScheme.tertiaryContainer,
            onNavigateToSubscription
        )
    }

}
