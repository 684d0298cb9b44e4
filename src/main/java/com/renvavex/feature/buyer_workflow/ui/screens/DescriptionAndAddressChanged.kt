/*
 * Handles one text field's edits by sending its current string to the view model as two separate
 * change events.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

private class DescriptionAndAddressChanged(
    private val viewModel: BuyerRequirementViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The same string is sent as both the description and the specific address description,
        // with the description event going first.
        viewModel.onEvent(BuyerRequirementEvent.DescriptionChanged(it))
        viewModel.onEvent(BuyerRequirementEvent.SpecificAddressDescriptionChanged(it))
    }
}
