/*
 * Renders the location option selector inside a lazy list item. It shows the option held in the
 * shared state and sends new picks to the view model through LocationOptionChangedHandler.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel
import com.renvavex.ui.components.LocationOptionSelector

internal class LocationOptionItem(
    private val state: androidx.compose.runtime.State<LocationSelectionState>,
    private val viewModel: LocationSelectionViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        // No enabled guard is passed, unlike the zone, woreda and kebele dropdowns, so this choice
        // is always open.
        LocationOptionSelector(
            selectedOption = state.value.locationOption,
            onOptionSelected = LocationOptionChangedHandler(viewModel)
        )
    }
}
