package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel

// Reports fixed coordinates as the captured GPS position.
internal fun CaptureGpsAction(viewModel: LocationSelectionViewModel) = viewModel.onEvent(LocationSelectionEvent.GPSCoordinatesChanged(9.0300, 38.7400))
