/*
 * Renders the saved-filters tile for a lazy grid. As a class implementing a composable function of
 * LazyGridItemScope, an instance can be given to a grid item as its content.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

internal class BuyerHomeSavedTile(
    private val onNavigateToSaved: () -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // This is the only tile using tertiaryContainer; its title comes from tile_saved_filters,
        // and a click calls onNavigateToSaved.
        GridActionTile(
            title = stringResource(R.string.tile_saved_filters),
            icon = Icons.Default.Bookmarks,
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            onClick = onNavigateToSaved,
        )
    }
}
