/*
 * Lays out the search results of the basic-info step as lazy list rows.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingState
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

internal fun BasicInfoStepLazyColumnContent(
    uiState: ProductPostingState,
    viewModel: ProductPostingViewModel,
    nameFocused: MutableState<Boolean>
): LazyListScope.() -> Unit = {
    // Show at most eight search results
    val items = uiState.searchResults.take(8)
    items(
        count = items.size,
        itemContent = BasicInfoStepItemContent(items, viewModel, nameFocused)
    )
}
