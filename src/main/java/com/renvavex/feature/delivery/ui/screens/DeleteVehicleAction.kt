/*
 * Deletes one vehicle through the view model. The vehicle is captured at construction, so each
 * list card gets an action bound to that vehicle's id.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.Vehicle
import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel

internal class DeleteVehicleAction(
    private val viewModel: VehicleManagementViewModel,
    private val vehicle: Vehicle
) : () -> Unit {
    override fun invoke() { viewModel.deleteVehicle(vehicle.id) }
}
