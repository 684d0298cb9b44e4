/*
 * Adapts the location option selector's callback to the view model by wrapping each picked
 * LocationOption in a LocationOptionChanged event. It holds nothing beyond the view model
 * reference.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

internal class LocationOptionChangedHandler(
    private val viewModel: LocationSelectionViewModel
) : (com.renvavex.core.domain.models.LocationOption) -> Unit {
    override fun invoke(option: com.renvavex.core.domain.models.LocationOption) {
        viewModel.onEvent(LocationSelectionEvent.LocationOptionChanged(option))
    }
}
