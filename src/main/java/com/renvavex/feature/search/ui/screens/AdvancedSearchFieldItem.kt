/*
 * Renders the search query as a full-width outlined text field. It reads the query from the
 * observed search state and sends each edit to the view model as a query-changed event.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchState
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel

internal class AdvancedSearchFieldItem(
    private val uiState: State<AdvancedSearchState>,
    private val viewModel: AdvancedSearchViewModel
) {
    /**
     * Reading uiState.value during composition subscribes this field to state changes, so it
     * redraws whenever the view model publishes a new query.
     */
    @Composable
    fun LazyItemScope.Content() {
        OutlinedTextField(
            value = uiState.value.query,
            onValueChange = AdvancedSearchQueryChanged(viewModel),
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            label = `ComposableSingletons$AdvancedSearchScreenKt`.lambda_4,
            leadingIcon = `ComposableSingletons$AdvancedSearchScreenKt`.lambda_5
        )
    }
}
