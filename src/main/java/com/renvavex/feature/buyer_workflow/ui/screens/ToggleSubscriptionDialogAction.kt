package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

/**
 * Action handler for showing subscription dialog.
 *
 * This class implements the `() -> Unit` function interface to open
 * the subscription dialog.
 *
 * @param viewModel The BuyerSearchViewModel managing search logic.
 */
internal class ToggleSubscriptionDialogAction(
    private val viewModel: BuyerSearchViewModel,
) : () -> Unit {

    /**
     * Requests the subscription dialog to be shown.
     */
    override fun invoke() {
        // Always sends true, so despite its name this only ever opens the dialog and never closes
        // it.
        viewModel.onEvent(BuyerSearchEvent.ToggleSubscriptionDialog(true))
    }
}
