/*
 * Builds the fixed Location tile for a lazy grid; as a LazyGridItemScope extension, it can only be
 * called from inside grid item content.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun LazyGridItemScope.LocationActionItem(
    onNavigateToLocationSettings: () -> Unit
) {
    // Taps go straight to the caller's navigation callback, with no handling here.
    GridActionTile(
        title = "Location",
        icon = Icons.Default.LocationOn,
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        onClick = onNavigateToLocationSettings
    )
}
