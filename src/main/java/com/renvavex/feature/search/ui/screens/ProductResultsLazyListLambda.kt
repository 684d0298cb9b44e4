/*
 * Fills a lazy list with one row per product in the current search results. The item count,
 * GlobalSearchItemContentType and GlobalSearchProductItem are all built from the same
 * productResults list. The rows also receive the click callback and the view model.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renvavex.core.domain.models.Product
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchState
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class ProductResultsLazyListLambda(
    private val uiState: State<GlobalSearchState>,
    private val onProductClick: (Product) -> Unit,
    private val viewModel: GlobalSearchViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The list is read once per call, so the count and the per-index lambdas index the same
        // list and every index stays in range.
        val productResults = globalSearchUiState(this.uiState).productResults
        val onProductClick = this.onProductClick
        val viewModel = this.viewModel
        val contentType = GlobalSearchItemsNullKey
        // The key is null, so Compose identifies items by their position in the list.
        lazyListScope.items(
            productResults.size, null,
            GlobalSearchItemContentType(
                contentType,
                productResults
            ),
            GlobalSearchProductItem(
                productResults,
                onProductClick,
                viewModel
            )
        )
    }
}
