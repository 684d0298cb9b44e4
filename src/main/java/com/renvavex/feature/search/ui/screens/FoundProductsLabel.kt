/*
 * Renders a heading with the number of products in the current search results. It reads the
 * product list from a shared Compose State, so the heading updates whenever that state changes.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchState

internal class FoundProductsLabel(
    private val uiStateDelegate: State<AdvancedSearchState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The count is the size of searchResultsProducts only, so an empty list shows "Found 0
        // Products".
        val text = "Found ${uiStateDelegate.value.searchResultsProducts.size} Products"
        Text(
            text = text,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(vertical = 8.dp)
        )
    }
}
