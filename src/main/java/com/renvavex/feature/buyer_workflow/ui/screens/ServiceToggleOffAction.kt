/*
 * Switches the form to product mode by sending IsServiceToggled(false) to the view model. The
 * Product segment uses it as its click handler.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

internal class ServiceToggleOffAction(
    private val viewModel: BuyerRequirementViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(
            BuyerRequirementEvent.IsServiceToggled(
                false
            )
        )
    }
}
