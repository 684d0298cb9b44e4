/*
 * Shows the sales grid tile in the secondary container color, passing the localized label, the
 * cart icon and the orders callback straight to GridActionTile.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

@Composable
internal fun LazyGridItemScope.SalesTile(onNavigateToOrders: () -> Unit) {
    // The callback already takes no arguments, so no adapter object is needed.
    GridActionTile(
        stringResource(R.string.tile_sales),
        Icons.Default.ShoppingCart,
        MaterialTheme.colorScheme.secondaryContainer,
        onNavigateToOrders
    )
}
