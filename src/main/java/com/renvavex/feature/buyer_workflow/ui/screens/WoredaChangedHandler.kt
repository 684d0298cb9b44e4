/*
 * Wraps each selected woreda string in a WoredaChanged event for the view model and serves as the
 * woreda dropdown's (String) -> Unit callback.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

internal class WoredaChangedHandler(private val viewModel: LocationSelectionViewModel) : (String) -> Unit {
    override fun invoke(woreda: String) {
        viewModel.onEvent(LocationSelectionEvent.WoredaChanged(woreda))
    }
}
