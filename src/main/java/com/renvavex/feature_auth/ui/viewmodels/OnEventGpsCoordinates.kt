/*
 * Copies latitude and longitude from a coordinates event into the signup state without clearing
 * the error.
 */
package com.renvavex.feature_auth.ui.viewmodels

private class OnEventGpsCoordinates(private val event: SignUpEvent) : (SignUpState) -> SignUpState {
    /**
     * The event is cast twice, so any event other than GPSCoordinatesChanged throws
     * ClassCastException.
     */
    override fun invoke(it: SignUpState) = it.copy(
        latitude = (event as SignUpEvent.GPSCoordinatesChanged).lat,
        longitude = (event as SignUpEvent.GPSCoordinatesChanged).lon
    )
}
