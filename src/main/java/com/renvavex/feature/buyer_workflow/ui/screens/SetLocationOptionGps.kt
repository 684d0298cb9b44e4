/*
 * Supplies a no-argument action that switches the requirement's location option to GPS by sending
 * one LocationOptionChanged event to the view model.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationOption

private class SetLocationOptionGps(
    private val viewModel: BuyerRequirementViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(BuyerRequirementEvent.LocationOptionChanged(LocationOption.GPS))
    }
}
