/*
 * Collects the five add-vehicle form fields when it is invoked and passes them to a confirm
 * callback as a single submission.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.runtime.MutableState

import com.renvavex.core.domain.models.VehicleType

internal class AddVehicleConfirmAction(
    private val onConfirm: (String, String, VehicleType, Double, String) -> Unit,
    private val modelState: MutableState<String>,
    private val plateState: MutableState<String>,
    private val typeState: MutableState<VehicleType>,
    private val capacityState: MutableState<String>,
    private val fuelState: MutableState<String>
) : () -> Unit {
    /**
     * Each state is read at call time, not at construction, so edits made after this object was
     * built are still submitted; a capacity text of "12.5" becomes 12.5, while "12,5" does not
     * parse and is sent as 0.0.
     */
    override fun invoke() {
        // An unparsable capacity is submitted as 0.0
        onConfirm(modelState.value, plateState.value,
            typeState.value, capacityState.value.toDoubleOrNull() ?: 0.0,
            fuelState.value)
    }
}
