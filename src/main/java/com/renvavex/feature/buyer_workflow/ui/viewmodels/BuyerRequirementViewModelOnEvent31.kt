/*
 * Reducer that writes both coordinates from one GPSCoordinatesChanged event into latitude and
 * longitude, keeping all other fields.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class BuyerRequirementViewModelOnEvent31(
    private val event: BuyerRequirementEvent
) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        // Both change in one copy, so this reducer never yields a new latitude with an old
        // longitude.
        return state.copy(
            latitude = (event as BuyerRequirementEvent.GPSCoordinatesChanged).lat,
            longitude = (event as BuyerRequirementEvent.GPSCoordinatesChanged).lon
        )
    }
}
