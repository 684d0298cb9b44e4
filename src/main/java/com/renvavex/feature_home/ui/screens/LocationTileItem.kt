/*
 * Holds a navigation callback and, inside a lazy grid item, emits one GridActionTile titled
 * Location with the LocationOn icon on the surfaceVariant colour.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class LocationTileItem(
    private val onNavigateToLocationSettings: () -> Unit
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        GridActionTile(
            title = "Location",
            icon = Icons.Default.LocationOn,
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            onClick = onNavigateToLocationSettings
        )
    }
}
