/*
 * Holds the state of a form for posting a deliverer's availability. It covers the route, date,
 * capacity, notification limit and submission flags. A four-level location hierarchy (region,
 * zone, woreda, kebele) keeps a selected name, HierarchicalLocation options and a string list for
 * each level.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

/**
 * The availableDate default is computed for each new instance as the current time plus 86,400,000
 * ms (24*60*60*1000). That Int product fits before being widened to Long, so a default instance
 * always points one day past its creation.
 */
data class DelivererAvailabilityPostingState(
    val origin: String = "",
    val destination: String = "",
    val availableDate: Long = System.currentTimeMillis() + (24 * 60 * 60 * 1000), // Default tomorrow
    val capacity: String = "",
    val notificationLimit: Int = 25,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val requirePayment: Boolean = false,
    val selectedRegion: String = "",
    val selectedZone: String = "",
    val selectedWoreda: String = "",
    val selectedKebele: String = "",
    val availableRegions: List<HierarchicalLocation> = emptyList(),
    val availableZones: List<HierarchicalLocation> = emptyList(),
    val availableWoredas: List<HierarchicalLocation> = emptyList(),
    val availableKebeles: List<HierarchicalLocation> = emptyList(),
    val availableRegionsStrings: List<String> = emptyList(),
    val availableZonesStrings: List<String> = emptyList(),
    val availableWoredasStrings: List<String> = emptyList(),
    val availableKebelesStrings: List<String> = emptyList(),
)
