package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

/**
 * Action handler for suggestion selection.
 *
 * This class implements the `() -> Unit` function interface to handle
 * when a user selects a suggestion from the dropdown.
 *
 * @param viewModel The BuyerSearchViewModel managing search logic.
 * @param suggestion The suggestion text that was selected.
 */
internal class SuggestionSelectedAction(
    private val viewModel: BuyerSearchViewModel,
    private val suggestion: String,
) : () -> Unit {

    /**
     * Handles suggestion selection.
     *
     * Invokes the ViewModel's [onEvent] with
     * [BuyerSearchEvent.SuggestionSelected] event.
     */
    override fun invoke() {
        // The suggestion is captured at construction, so the event carries this item's text even
        // if the suggestion list changes afterwards.
        viewModel.onEvent(BuyerSearchEvent.SuggestionSelected(suggestion))
    }
}
