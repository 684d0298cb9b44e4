package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchState

/**
 * Composable function representing the selected category label.
 *
 * This composable function displays the selected category, or "Categories" when none is selected.
 *
 * @property uiState State holding the UI state of the search screen.
 */
class SelectedCategoryLabel(private val uiState: State<BuyerSearchState>) : @Composable () -> Unit {
    /**
     * A null selectedCategory means no category filter, so "Categories" is shown. Reading
     * uiState.value here makes the label recompose when the state changes.
     */
    @Composable
    override fun invoke() {
        // Display the selected category or the default label.
        Text(text = uiState.value.selectedCategory ?: "Categories")
    }
}
