/*
 * Supplies a no-argument action that sets the requirement's coordinates by sending one
 * GPSCoordinatesChanged event to the view model, with lat and lon passed as named arguments.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

private class GpsCoordinatesSet(
    private val viewModel: BuyerRequirementViewModel,
) : () -> Unit {
    override fun invoke() {
        // Sends fixed coordinates rather than a device location fix.
        viewModel.onEvent(
            BuyerRequirementEvent.GPSCoordinatesChanged(
                lat = 9.0320,
                lon = 38.7400,
            ),
        )
    }
}
