/*
 * Fills a lazy list with rows for the current search results, handing one capped list, the view
 * model and the focus flag to the content-type and item-content builders.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

internal class LazyItemsContent(
    private val uiState: State<BuyerRequirementState>,
    private val viewModel: BuyerRequirementViewModel,
    private val productNameFocused: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Only the first eight search results are listed
        val results = uiState.value.searchResults.take(8)
        // The count, content type and content all use the same capped list, so every index is
        // valid for it, and with a null key rows are identified by position: 12 results give 8
        // rows at indices 0 to 7, and an empty list gives none.
        lazyColumn.items(
            count = results.size,
            key = null,
            contentType = PostRequirementItemContentType(results),
            itemContent = PostRequirementItemContent(results, viewModel, productNameFocused),
        )
    }
}
