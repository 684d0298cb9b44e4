/*
 * Wraps the view model in a no-argument callable that sends the dismiss-recommendation event each
 * time it is invoked, so it fits any () -> Unit handler.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

private class DismissRecommendationAction(
    private val viewModel: BuyerRequirementViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(BuyerRequirementEvent.DismissRecommendation)
    }
}
