/*
 * Holds an immutable snapshot of a location-picking screen. It carries the typed region, zone,
 * woreda, kebele and description text, optional coordinates, and the loading, error and success
 * flags. For each of the four levels it also holds the candidate entries twice, once as
 * HierarchicalLocation objects and once as plain Strings.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.Location
import com.renvavex.core.domain.models.LocationOption

/**
 * Every field has a default, so LocationSelectionState() gives an idle, empty, manual-entry state;
 * since all properties are val, updates go through copy.
 */
data class LocationSelectionState(
    val isLoading: Boolean = false,
    val savedLocations: List<Location> = emptyList(),
    val region: String = "",
    val zone: String = "",
    val woreda: String = "",
    val kebele: String = "",
    val detailedDescription: String = "",
    val currentLatitude: Double? = null,
    val currentLongitude: Double? = null,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val availableRegions: List<HierarchicalLocation> = emptyList(),
    val availableZones: List<HierarchicalLocation> = emptyList(),
    val availableWoredas: List<HierarchicalLocation> = emptyList(),
    val availableKebeles: List<HierarchicalLocation> = emptyList(),
    val availableRegionsStrings: List<String> = emptyList(),
    val availableZonesStrings: List<String> = emptyList(),
    val availableWoredasStrings: List<String> = emptyList(),
    val availableKebelesStrings: List<String> = emptyList(),
    val locationOption: LocationOption = LocationOption.MANUAL
)
