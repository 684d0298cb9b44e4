/*
 * Keeps the revenue navigation callback and shows it as one lazy-grid tile with a fixed label,
 * money icon and primary-container color.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

/** ⚡ Quick action tile for Supplier home screen */
internal class SupplierHomeScreen2_11(
    private val onNavigateToRevenue: () -> Unit,
){
    @Composable
    fun LazyGridItemScope.Content() {
        // The label string and container color are read during composition, so a change to the
        // MaterialTheme color scheme recomposes the tile with the new color.
        GridActionTile(
            stringResource(R.string.tile_revenue),
            Icons.Default.AttachMoney,
            MaterialTheme.colorScheme.primaryContainer,
            onNavigateToRevenue
        )
    }

}
