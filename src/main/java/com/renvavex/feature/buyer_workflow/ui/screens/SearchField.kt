package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

/**
 * ============================================================================
 * SEARCH FIELD
 * ============================================================================
 */

/**
 * Composable for the search input field with autocomplete suggestions.
 *
 * Uses an ExposedDropdownMenuBox to show the suggestions from the UI state.
 * Typing sends query changes to the ViewModel; when suggestions are present,
 * they are displayed in a dropdown menu.
 *
 * @param uiState Current UI state containing search query and suggestions.
 * @param viewModel The BuyerSearchViewModel handling search logic.
 */
internal class SearchField(
    private val uiState: State<BuyerSearchState>,
    private val viewModel: BuyerSearchViewModel,
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {

    @Composable
    override fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // with(scope) brings the dropdown box scope into reach, which menuAnchor and
        // ExposedDropdownMenu need; menuAnchor ties the menu's position to this field.
        with(scope) {
            // The field shows the view model's query rather than local state, so typed text
            // appears only after QueryChanged updates that state.
            OutlinedTextField(
                value = uiState.value.searchQuery,
                onValueChange = QueryChangedAction(viewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(),
                label = { Text("Search Books") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            )

            // Dropdown menu with suggestions
            if (uiState.value.suggestions.isNotEmpty()) {
                // The menu is composed only while suggestions exist, so an expanded flag left true
                // with an empty list shows nothing.
                ExposedDropdownMenu(
                    expanded = uiState.value.isSuggestionsExpanded,
                    onDismissRequest = CloseSuggestionsAction(viewModel),
                    content = { SuggestionsMenuContent(uiState, viewModel).invoke(this) },
                )
            }
        }
    }
}
