/*
 * Renders the region dropdown as a lazy list item. It lists availableRegionsStrings from the
 * shared state, marks the current region and sends picks through RegionChangedHandler.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel
import com.renvavex.ui.components.RenvavexDropdown

internal class RegionItem(
    private val state: androidx.compose.runtime.State<LocationSelectionState>,
    private val viewModel: LocationSelectionViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        // Region heads the chain, so no enabled flag is passed and it can be picked at once. The
        // zone dropdown unlocks only when this value is non-blank.
        RenvavexDropdown(
            items = state.value.availableRegionsStrings,
            selected = state.value.region,
            onSelected = RegionChangedHandler(viewModel),
            label = "Region/State",
            placeholder = "Select Region"
        )
    }
}
