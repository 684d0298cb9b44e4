/*
 * Fills GridActionTile with a person-search icon and a label from the shared components module;
 * being a LazyGridItemScope extension, it only composes inside a lazy grid.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvavex.ui.components.R

// Grid item on the buyer home screen that opens the advanced search.
@Composable
fun LazyGridItemScope.AdvancedSearchTile(
    onNavigateToAdvancedSearch: () -> Unit
) {
    // tertiaryContainer sets this tile apart from its siblings, which use secondaryContainer and
    // primaryContainer; the click callback is forwarded unwrapped.
    GridActionTile(
        title = stringResource(id = R.string.tile_search_all),
        icon = Icons.Default.PersonSearch,
        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
        onClick = onNavigateToAdvancedSearch
    )
}
