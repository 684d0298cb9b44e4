/*
 * Sends each chosen region string to the view model as a RegionChanged event and serves as the
 * (String) -> Unit callback given to the region dropdown.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

internal class RegionChangedHandler(
    private val viewModel: LocationSelectionViewModel
) : (String) -> Unit {
    override fun invoke(region: String) {
        viewModel.onEvent(
            LocationSelectionEvent.RegionChanged(
                region
            )
        )
    }
}
