/*
 * Keeps the location-settings navigation callback and shows it as one lazy-grid tile with a fixed
 * label, pin icon and surface-variant color.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

/** ⚡ Quick action tile for Supplier home screen */
internal class SupplierHomeScreen2_14(
    private val onNavigateToLocationSettings: () -> Unit,
){
    @Composable
    fun LazyGridItemScope.Content() {
        // The arguments are passed by position, so their order must match GridActionTile's
        // parameters: label, icon, color, then callback.
        GridActionTile(
            stringResource(R.string.tile_location),
            Icons.Default.LocationOn,
            MaterialTheme.colorScheme.surfaceVariant,
            onNavigateToLocationSettings
        )
    }

}
