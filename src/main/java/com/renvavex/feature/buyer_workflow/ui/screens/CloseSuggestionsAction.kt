package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

/**
 * Action handler for closing the suggestions dropdown.
 *
 * This class implements the `() -> Unit` function interface to handle
 * closing the suggestions dropdown when it is dismissed.
 *
 * @param viewModel The BuyerSearchViewModel managing search logic.
 */
internal class CloseSuggestionsAction(
    private val viewModel: BuyerSearchViewModel,
) : () -> Unit {

    /**
     * Closes the suggestions dropdown.
     *
     * Invokes the ViewModel's [onEvent] with
     * [BuyerSearchEvent.SuggestionsExpandedChanged] event
     * with `expanded = false`.
     */
    override fun invoke() {
        // Dismissal, such as a tap outside the menu or a back press, becomes the same
        // SuggestionsExpandedChanged event, sent with false.
        viewModel.onEvent(BuyerSearchEvent.SuggestionsExpandedChanged(false))
    }
}
