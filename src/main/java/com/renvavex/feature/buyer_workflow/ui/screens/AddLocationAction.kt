/*
 * Turns a tap on the save button into an AddLocation event for the view model.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

internal fun AddLocationAction(viewModel: LocationSelectionViewModel) = viewModel.onEvent(LocationSelectionEvent.AddLocation)
