package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

/**
 * Callback that handles changes to the search query.
 *
 * It takes the new search query as a [String] and forwards it to the view model as a
 * search query change event.
 *
 * @param viewModel The view model that receives the event.
 */
internal class PostRequirementSearchQueryChanged(
    private val viewModel: BuyerRequirementViewModel,
) : (String) -> Unit {

    override fun invoke(query: String) {
        // The query is forwarded unchanged, with no trimming or empty check, so every value passed
        // in reaches the view model.
        viewModel.onEvent(BuyerRequirementEvent.SearchQueryChanged(query))
    }
}
