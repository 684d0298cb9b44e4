/*
 * Renders a lazy column whose rows come from a LazyItemsContent built from the shared UI state,
 * the view model and the product-name focus flag passed in at construction.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

private class CardLazyColumnContent(
    private val uiState: State<BuyerRequirementState>,
    private val viewModel: BuyerRequirementViewModel,
    private val productNameFocused: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // A new LazyItemsContent is created on each composition, and it reads uiState only when
        // the list scope runs, not here.
        LazyColumn(
            content = LazyItemsContent(uiState, viewModel, productNameFocused),
        )
    }
}
