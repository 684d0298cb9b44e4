/*
 * Wraps each selected zone string in a ZoneChanged event for the view model and serves as the zone
 * dropdown's (String) -> Unit callback.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

internal class ZoneChangedHandler(private val viewModel: LocationSelectionViewModel) : (String) -> Unit {
    override fun invoke(zone: String) {
        viewModel.onEvent(LocationSelectionEvent.ZoneChanged(zone))
    }
}
