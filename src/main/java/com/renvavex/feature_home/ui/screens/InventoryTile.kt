/*
 * Shows the inventory grid tile in the primary container color, passing the localized label, the
 * inventory icon and a remembered click handler to GridActionTile.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

@Composable
internal fun LazyGridItemScope.InventoryTile(onNavigateToProductManagement: (String?) -> Unit) {
    // Remembering keyed on the callback reuses one InventoryClick until a different callback
    // arrives.
    GridActionTile(
        stringResource(R.string.tile_inventory),
        Icons.Default.Inventory,
        MaterialTheme.colorScheme.primaryContainer,
        remember(onNavigateToProductManagement) { InventoryClick(onNavigateToProductManagement) }
    )
}
