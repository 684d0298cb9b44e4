/*
 * Forwards the chosen unit string to the view model as a UnitChanged event, for use as a (String)
 * -> Unit callback.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

internal class UnitChangedAction(
    private val viewModel: BuyerRequirementViewModel
): Function1<String, Unit> {
    override fun invoke(
        unit: String
    ) {
        // No validation happens here, so any string the caller passes, including an empty one,
        // reaches the event.
        viewModel.onEvent(
            BuyerRequirementEvent.UnitChanged(
                unit
            )
        )
    }
}
