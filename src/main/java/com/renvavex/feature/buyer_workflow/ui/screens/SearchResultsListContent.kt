/*
 * Fills the lazy results column from the current UI state. Each call reads the search results list
 * once, and that same list sets the row count and is shared by the content-type lookup and the
 * per-row ItemContent.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.renvavex.core.domain.models.Product
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

internal class SearchResultsListContent(
    private val `$uiState`: State<BuyerSearchState>,
    private val `$onProductFound`: Function1<Product, Unit>,
    private val `$viewModel`: BuyerSearchViewModel,
    private val `$onJoinLive`: Function1<String, Unit>
) : Function1<LazyListScope, Unit> {
  public override fun invoke(lazyColumn: LazyListScope) {
    val results = `$uiState`.value.searchResults
    // Rows get no key, and NullContentType gives every row a null content type, so all rows share
    // one type; the id -632812321 is the same one ItemContent traces.
    lazyColumn.items(count = results.size, key = null,
        contentType = ItemContentType(NullContentType, results),
        itemContent = composableLambdaInstance(-632812321, true, ItemContent(results,
            `$onProductFound`, `$viewModel`, `$onJoinLive`)))
  }
}
