/*
 * Clears the search. Invoking it first empties the shared text-field state, then sends the view
 * model a Search event with the current filter's search cleared.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel

/**
 * Action handler that clears the search query.
 */
internal class ClearSearchAction(
    private val viewModel: PriceInfoViewModel,
    private val searchQueryState: MutableState<String>,
    private val state: State<PriceInfoState>,
) : () -> Unit {
    override fun invoke() {
        searchQueryState.value = ""
        // The filter is read from state when the action runs, not when it is built, so the event
        // starts from the latest filter.
        viewModel.onEvent(
            PriceInfoEvent.Search(state.value.filter.clearSearch())
        )
    }
}
