/*
 * Draws the save-search icon, switching its glyph and tint on whether the current filter is marked
 * saved.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchState

internal class AdvancedSearchSaveIcon(
    private val uiState: State<AdvancedSearchState>
) {
    @Composable
    fun Content() {
        // When isFilterSaved is true, a filled bookmark appears in the primary color; otherwise a
        // bookmark-add glyph appears in the onSurface color.
        Icon(
            imageVector = if (uiState.value.isFilterSaved) Icons.Default.Bookmark else Icons.Default.BookmarkAdd,
            contentDescription = "Save Search",
            tint = if (uiState.value.isFilterSaved) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        )
    }
}
