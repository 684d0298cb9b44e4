/*
 * Shows the add-vehicle dialog by asking the view model to set its visibility to true.
 */
package com.renvavex.feature.delivery.ui.screens

import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel

internal class ShowAddDialogAction(private val viewModel: VehicleManagementViewModel) : () -> Unit {
    override fun invoke() { viewModel.toggleAddDialog(true) }
}
