/*
 * Forwards a typed custom product name to the view model as an AddCustomProduct event, for use as
 * a (String) -> Unit callback.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

internal class AddCustomProductAction(
    private val viewModel: BuyerRequirementViewModel
): Function1<String, Unit> {
    override fun invoke(
        name: String
    ) {
        // The name is passed on exactly as received, with no trimming or empty-string check here.
        viewModel.onEvent(
            BuyerRequirementEvent.AddCustomProduct(
                name
            )
        )
    }
}
