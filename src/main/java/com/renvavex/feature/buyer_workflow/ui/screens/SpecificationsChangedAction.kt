/*
 * Forwards specifications text to the view model as a SpecificationsChanged event on each edit,
 * for use as a (String) -> Unit callback.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

internal class SpecificationsChangedAction(
    private val viewModel: BuyerRequirementViewModel
): Function1<String, Unit> {
    override fun invoke(
        text: String
    ) {
        // The text is sent unparsed, so an empty string is passed on unchanged.
        viewModel.onEvent(
            BuyerRequirementEvent.SpecificationsChanged(
                text
            )
        )
    }
}
