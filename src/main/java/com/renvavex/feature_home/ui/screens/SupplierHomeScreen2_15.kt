/*
 * Keeps the quality-rating navigation callback and shows it as one lazy-grid tile with a fixed
 * label, star icon and secondary-container color.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

/** ⚡ Quick action tile for Supplier home screen */
internal class SupplierHomeScreen2_15(
    private val onNavigateToQualityRating: () -> Unit,
){
    @Composable
    fun LazyGridItemScope.Content() {
        // The label is looked up by resource id each time the tile composes, so it follows the
        // current locale's string resources.
        GridActionTile(
            stringResource(R.string.tile_my_rating),
            Icons.Default.Star,
            MaterialTheme.colorScheme.secondaryContainer,
            onNavigateToQualityRating
        )
    }

}
