package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

/**
 * ============================================================================
 * SUGGESTIONS MENU CONTENT
 * ============================================================================
 */

/**
 * Content for the suggestions dropdown menu.
 *
 * Displays one menu item per suggestion in the current UI state.
 * Selecting an item sends a suggestion-selected event to the ViewModel.
 *
 * @param uiState Current UI state containing suggestions.
 * @param viewModel The BuyerSearchViewModel for handling selections.
 */
internal class SuggestionsMenuContent(
    private val uiState: State<BuyerSearchState>,
    private val viewModel: BuyerSearchViewModel,
) : @Composable (ColumnScope) -> Unit {

    /**
     * Each item gets its own action and text content, bound to that item's suggestion.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The list is read from the current state, so items follow each update; duplicate
        // suggestions each get their own item, and an empty list renders none.
        uiState.value.suggestions.forEach { suggestion ->
            DropdownMenuItem(
                text = { SuggestionTextContent(suggestion).invoke() },
                onClick = SuggestionSelectedAction(viewModel, suggestion),
            )
        }
    }
}
