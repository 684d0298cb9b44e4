/*
 * Keeps the agreements navigation callback and shows it as one lazy-grid tile with a fixed label,
 * handshake icon and primary-container color.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

/** ⚡ Quick action tile for Supplier home screen */
internal class SupplierHomeScreen2_16(
    private val onNavigateToAgreements: () -> Unit,
){
    /**
     * Content is an extension on LazyGridItemScope, so callers must invoke it inside a lazy grid
     * item, with this instance in scope.
     */
    @Composable
    fun LazyGridItemScope.Content() {
        GridActionTile(
            stringResource(R.string.tile_contracts),
            Icons.Default.Handshake,
            MaterialTheme.colorScheme.primaryContainer,
            onNavigateToAgreements
        )
    }

}
