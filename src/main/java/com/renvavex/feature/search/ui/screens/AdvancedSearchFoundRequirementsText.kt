/*
 * Shows a heading with the number of buyer requirements in the current search state, placed as an
 * item inside a lazy list.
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

internal class AdvancedSearchFoundRequirementsText(
    private val uiState: State<AdvancedSearchState>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Counts searchResultsRequirements, so an empty result reads "Found 0 Requirements"; the
        // label is rebuilt whenever the observed state changes.
        Text(
            text = "Found ${uiState.value.searchResultsRequirements.size} Requirements",
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
