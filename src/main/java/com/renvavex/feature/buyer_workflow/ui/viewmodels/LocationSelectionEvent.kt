/*
 * Defines the closed set of events a location selection screen can send, so a `when` over them can
 * cover every case without an `else`; each field-change event carries one new value, while the
 * list actions carry a location id or nothing.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.LocationOption

/**
 * UI events for location selection screen
 */
sealed class LocationSelectionEvent {
    data class LocationOptionChanged(val option: LocationOption) : LocationSelectionEvent()
    data class RegionChanged(val region: String) : LocationSelectionEvent()
    data class ZoneChanged(val zone: String) : LocationSelectionEvent()
    data class WoredaChanged(val woreda: String) : LocationSelectionEvent()
    data class KebeleChanged(val kebele: String) : LocationSelectionEvent()
    data class DetailedDescriptionChanged(val description: String) : LocationSelectionEvent()
    /**
     * Both values are nullable separately, so one coordinate can be cleared or missing while the
     * other is set.
     */
    data class GPSCoordinatesChanged(val lat: Double?, val lon: Double?) : LocationSelectionEvent()
    /**
     * A singleton with no payload: every send is the same instance, and the event carries no
     * location data of its own.
     */
    object AddLocation : LocationSelectionEvent()
    data class SelectLocation(val locationId: String) : LocationSelectionEvent()
    data class DeleteLocation(val locationId: String) : LocationSelectionEvent()
    object LoadLocations : LocationSelectionEvent()
}
