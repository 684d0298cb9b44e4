/*
 * Lays out the top bar actions in a row. An icon button saves the current filter and a text button
 * resets the filters, and both dispatch events to the view model.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchState
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel

internal class AdvancedSearchTopBarActions(
    private val viewModel: AdvancedSearchViewModel,
    private val uiState: State<AdvancedSearchState>
) {
    @Composable
    fun RowScope.Content() {
        // The save icon reads the same uiState, so its glyph and tint follow isFilterSaved in that
        // state.
        IconButton(
            onClick = AdvancedSearchSaveAction(viewModel),
            content = { AdvancedSearchSaveIcon(uiState).Content() }
        )
        TextButton(
            onClick = AdvancedSearchResetAction(viewModel),
            content = `ComposableSingletons$AdvancedSearchScreenKt`.lambda_3
        )
    }
}
