/*
 * Builds one lazy-grid tile by handing GridActionTile a label from the shared components module's
 * strings, an icon and a theme color.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

// Grid item on the buyer home screen that opens AI matching.
@Composable
fun LazyGridItemScope.AIMatchingTile(
    onNavigateToAIMatching: () -> Unit
) {
    // The callback passes through unchanged as onClick, so navigation is the caller's job;
    // secondaryContainer is read from the current MaterialTheme.
    GridActionTile(
        title = stringResource(id = R.string.tile_ai_match),
        icon = Icons.Default.AutoAwesome,
        containerColor = MaterialTheme.colorScheme.secondaryContainer,
        onClick = onNavigateToAIMatching
    )
}
