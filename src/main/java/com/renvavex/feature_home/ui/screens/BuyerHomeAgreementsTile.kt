/*
 * Renders one tappable lazy-grid tile for agreements. The class implements a composable function
 * of LazyGridItemScope, so an instance can be passed straight to a grid item as its content.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

internal class BuyerHomeAgreementsTile(
    private val onNavigateToAgreements: () -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Uses secondaryContainer, the same colour as the cart tile, and a click runs the stored
        // onNavigateToAgreements callback unchanged.
        GridActionTile(
            title = stringResource(R.string.tile_agreements),
            icon = Icons.Default.Handshake,
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            onClick = onNavigateToAgreements,
        )
    }
}
