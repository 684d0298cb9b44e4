/*
 * Renders the wishlist tile of a lazy grid as a class implementing a composable function of
 * LazyGridItemScope, so it can stand in for a grid item's content lambda.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

internal class BuyerHomeWishlistTile(
    private val onNavigateToWishlist: () -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // No other tile here uses errorContainer, which gives this tile a distinct colour; a click
        // calls onNavigateToWishlist.
        GridActionTile(
            title = stringResource(R.string.tile_wishlist),
            icon = Icons.Default.FavoriteBorder,
            containerColor = MaterialTheme.colorScheme.errorContainer,
            onClick = onNavigateToWishlist,
        )
    }
}
