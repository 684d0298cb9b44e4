/*
 * Switches the form to service mode by sending IsServiceToggled(true) to the view model. The
 * Service segment uses it as its click handler.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

internal class ServiceToggleOnAction(
    private val viewModel: BuyerRequirementViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(
            BuyerRequirementEvent.IsServiceToggled(
                true
            )
        )
    }
}
