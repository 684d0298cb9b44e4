/*
 * Forwards a confirmed add-vehicle submission unchanged to the view model, with the same parameter
 * shape that AddVehicleConfirmAction calls.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.core.domain.models.VehicleType
import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel

internal class AddVehicleSubmit(private val viewModel: VehicleManagementViewModel) : (String, String, VehicleType, Double, String) -> Unit {
    override fun invoke(model: String, plate: String, type: VehicleType, capacity: Double, fuel: String) {
        viewModel.addVehicle(model, plate, type, capacity, fuel)
    }
}
