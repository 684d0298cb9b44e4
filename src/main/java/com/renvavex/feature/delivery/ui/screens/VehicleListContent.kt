/*
 * Fills a lazy column with one card per vehicle in the current UI state. It passes the list size
 * as the count, with index lookups for content type and item content.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementUiState
import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel

internal class VehicleListContent(
    private val uiState: State<VehicleManagementUiState>,
    private val viewModel: VehicleManagementViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The state is read once per call, so the count and both lookups share one list; a list of
        // 3 vehicles yields indices 0 to 2.
        val list = uiState.value.vehicles
        // Items are not keyed
        lazyColumn.items(list.size, null,
            VehicleContentTypeLookup(NoContentType, list),
            VehicleItemContent(list, viewModel))
    }
}
