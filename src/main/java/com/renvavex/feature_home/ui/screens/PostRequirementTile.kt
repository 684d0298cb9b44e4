/*
 * Supplies GridActionTile with an add icon, a label from the shared components module's strings
 * and the primary container color, inside a lazy grid item.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

// Grid item on the buyer home screen that opens the post-requirement flow.
@Composable
fun LazyGridItemScope.PostRequirementTile(
    onNavigateToPostRequirement: () -> Unit
) {
    // onNavigateToPostRequirement becomes onClick directly, and the label is resolved through
    // stringResource, so it follows the device locale.
    GridActionTile(
        title = stringResource(id = R.string.tile_post_need),
        icon = Icons.Default.AddCircle,
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        onClick = onNavigateToPostRequirement
    )
}
