/*
 * Keeps the promotions navigation callback and shows it as one lazy-grid tile with a fixed label,
 * campaign icon and tertiary-container color.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

/** ⚡ Quick action tile for Supplier home screen */
internal class SupplierHomeScreen2_13(
    private val onNavigateToPromotions: () -> Unit,
){
    /**
     * The LazyGridItemScope receiver is not used in the body, but it ties the call site to a lazy
     * grid item.
     */
    @Composable
    fun LazyGridItemScope.Content() {
        GridActionTile(
            stringResource(R.string.tile_promote),
            Icons.Default.Campaign,
            MaterialTheme.colorScheme.tertiaryContainer,
            onNavigateToPromotions
        )
    }

}
