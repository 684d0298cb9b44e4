/*
 * Parses quantity text into an integer and sends it to the view model as a QuantityChanged event.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

internal class QuantityChangedAction(
    private val viewModel: BuyerRequirementViewModel
): Function1<String, Unit> {
    override fun invoke(
        text: String
    ) {
        // Text that isn't an integer falls back to 1, so "" or "2.5" send 1 and "7" sends 7; "0"
        // and "-3" are sent as they are.
        viewModel.onEvent(
            BuyerRequirementEvent.QuantityChanged(
                text.toIntOrNull() ?: 1
            )
        )
    }
}
