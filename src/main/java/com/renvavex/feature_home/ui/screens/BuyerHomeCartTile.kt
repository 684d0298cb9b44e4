/*
 * Renders the cart tile of a lazy grid as a class implementing a composable function of
 * LazyGridItemScope, so an instance can serve directly as a grid item's content.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

internal class BuyerHomeCartTile(
    private val onNavigateToNotificationCart: () -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Title and colour are resolved during composition, so they follow the current locale and
        // theme; a click calls onNavigateToNotificationCart.
        GridActionTile(
            title = stringResource(R.string.tile_cart),
            icon = Icons.Default.ShoppingCart,
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            onClick = onNavigateToNotificationCart,
        )
    }
}
