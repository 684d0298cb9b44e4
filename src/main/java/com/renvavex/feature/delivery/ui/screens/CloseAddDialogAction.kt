/*
 * Hides the add-vehicle dialog by asking the view model to set its visibility to false.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel

internal class CloseAddDialogAction(private val viewModel: VehicleManagementViewModel) : () -> Unit {
    override fun invoke() { viewModel.toggleAddDialog(false) }
}
