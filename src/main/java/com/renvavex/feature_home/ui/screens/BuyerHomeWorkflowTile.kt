/*
 * Renders the workflow tile of a lazy grid. The class implements a composable function of
 * LazyGridItemScope, so an instance serves directly as grid item content.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

internal class BuyerHomeWorkflowTile(
    private val onNavigateToBuyerDashboard: () -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Labelled with tile_workflow, the tile calls onNavigateToBuyerDashboard on click and
        // shares primaryContainer with the price-alerts tile.
        GridActionTile(
            title = stringResource(R.string.tile_workflow),
            icon = Icons.Default.Dashboard,
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            onClick = onNavigateToBuyerDashboard,
        )
    }
}
