/*
 * Renders the zone dropdown as a lazy list item. It is fed from availableZonesStrings and the
 * current zone in the shared state, and it routes picks through ZoneChangedHandler.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel
import com.renvavex.ui.components.RenvavexDropdown

internal class ZoneItem(
    private val state: androidx.compose.runtime.State<LocationSelectionState>,
    private val viewModel: LocationSelectionViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        // Enabled only while region is non-blank. This is the second step of the region, zone,
        // woreda and kebele chain, in which each dropdown waits on the one before it.
        RenvavexDropdown(
            items = state.value.availableZonesStrings,
            selected = state.value.zone,
            onSelected = ZoneChangedHandler(viewModel),
            label = "Zone",
            placeholder = "Select Zone",
            enabled = state.value.region.isNotBlank()
        )
    }
}
