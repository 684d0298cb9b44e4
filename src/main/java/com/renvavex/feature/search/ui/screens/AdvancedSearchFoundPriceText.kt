/*
 * Shows a heading with the number of price records in the current search state, placed as an item
 * inside a lazy list.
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

internal class AdvancedSearchFoundPriceText(
    private val uiState: State<AdvancedSearchState>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Counts searchResultsPriceInfo, so an empty result reads "Found 0 Price Records"; reading
        // uiState.value recomposes the label on each state change.
        Text(
            text = "Found ${uiState.value.searchResultsPriceInfo.size} Price Records",
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
