/*
 * Converts max-price text input into a MaxPriceChanged event for the view model, for use as a
 * (String) -> Unit callback.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

internal class MaxPriceChangedAction(
    private val viewModel: BuyerRequirementViewModel
): Function1<String, Unit> {
    override fun invoke(
        text: String
    ) {
        viewModel.onEvent(
            BuyerRequirementEvent.MaxPriceChanged(
                text.toDoubleOrNull()
            )
        )
    }
}
