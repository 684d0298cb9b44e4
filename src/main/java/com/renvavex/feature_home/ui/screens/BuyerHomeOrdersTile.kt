/*
 * Renders the orders tile for a lazy grid. The class implements a composable function of
 * LazyGridItemScope, so an instance can be used as a grid item's content lambda.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

internal class BuyerHomeOrdersTile(
    private val onNavigateToOrders: () -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // surfaceVariant sets this tile apart, since every other tile here uses a container
        // colour; a click calls onNavigateToOrders.
        GridActionTile(
            title = stringResource(R.string.tile_my_orders),
            icon = Icons.Default.Storefront,
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            onClick = onNavigateToOrders,
        )
    }
}
