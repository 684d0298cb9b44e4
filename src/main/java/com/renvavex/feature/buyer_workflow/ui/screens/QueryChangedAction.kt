package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

/**
 * Action handler for search query text changes.
 *
 * This class implements the `(String) -> Unit` function interface to handle
 * search query updates.
 *
 * @param viewModel The BuyerSearchViewModel managing search logic.
 */
internal class QueryChangedAction(
    private val viewModel: BuyerSearchViewModel,
) : (String) -> Unit {

    /**
     * Updates the search query in the ViewModel.
     *
     * Invokes the ViewModel's [onEvent] with [BuyerSearchEvent.QueryChanged] event.
     *
     * @param it The new search query text.
     */
    override fun invoke(it: String) {
        // Every keystroke sends the whole current text, not a change; an empty string is forwarded
        // too, so clearing the field reaches the view model.
        viewModel.onEvent(BuyerSearchEvent.QueryChanged(it))
    }
}
