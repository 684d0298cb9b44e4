package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

/**
 * Action handler for changing dropdown expansion state.
 *
 * This class implements the `(Boolean) -> Unit` function interface to handle
 * showing/hiding the suggestions dropdown.
 *
 * @param viewModel The BuyerSearchViewModel managing search logic.
 */
internal class SuggestionsExpandedChangedAction(
    private val viewModel: BuyerSearchViewModel,
) : (Boolean) -> Unit {

    /**
     * Updates the dropdown expansion state.
     *
     * Invokes the ViewModel's [onEvent] with
     * [BuyerSearchEvent.SuggestionsExpandedChanged] event.
     *
     * @param it Whether the dropdown should be expanded.
     */
    override fun invoke(it: Boolean) {
        // The flag is forwarded exactly as given, so opening and closing both go through this one
        // event; CloseSuggestionsAction sends false.
        viewModel.onEvent(BuyerSearchEvent.SuggestionsExpandedChanged(it))
    }
}
