/*
 * Draws one vehicle card for each index the lazy list requests, and binds its delete button to
 * that vehicle.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.core.domain.models.Vehicle
import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel

internal class VehicleItemContent(
    private val items: List<Vehicle>,
    private val viewModel: VehicleManagementViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall inside items; VehicleListContent uses the same list for the count,
        // which keeps this in range.
        val v = items[index]
        // A new delete action is built on each composition, bound to the vehicle at this index.
        VehicleCard(v, DeleteVehicleAction(viewModel, v))
    }
}
