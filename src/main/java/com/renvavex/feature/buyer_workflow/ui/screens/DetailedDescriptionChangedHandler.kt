/*
 * Wraps each new detailed-description string in a DetailedDescriptionChanged event and hands it to
 * the view model, so it can serve wherever a (String) -> Unit callback is expected.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

internal class DetailedDescriptionChangedHandler(
    private val viewModel: LocationSelectionViewModel
) : (String) -> Unit {
    override fun invoke(description: String) {
        viewModel.onEvent(LocationSelectionEvent.DetailedDescriptionChanged(description))
    }
}
