/*
 * Works as a two-argument callback that sends latitude and longitude, in that order, to the view
 * model as one SignUpEvent.GPSCoordinatesChanged event.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class GpsCoordinatesChangedAction(
    private val viewModel: SignUpViewModel
) : Function2<Double, Double, Unit> {
    override fun invoke(lat: Double, lng: Double) = viewModel.onEvent(SignUpEvent.GPSCoordinatesChanged(lat, lng))
}
