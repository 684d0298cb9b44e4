/*
 * Keeps the search text and the view model's filter in step. Each edit stores the new text in the
 * shared query state, then sends a Search event built from the current filter with that query.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel

/**
 * Handler invoked when the search query string is modified.
 */
internal class SearchQueryChangeHandler(
    private val viewModel: PriceInfoViewModel,
    private val searchQueryState: MutableState<String>,
    private val state: State<PriceInfoState>,
) : (String) -> Unit {
    override fun invoke(query: String) {
        // Empty strings are stored too, and ClearSearchIconContent hides its button once this
        // value becomes empty.
        searchQueryState.value = query
        viewModel.onEvent(
            PriceInfoEvent.Search(
                state.value.filter.copyWithSearch(query)
            )
        )
    }
}
