/*
 * Immutable snapshot of the delivery-posting form, holding its inputs, the loaded agreements,
 * status flags and location choices. Each location level is kept both as HierarchicalLocation
 * objects and as a separate String list, and nothing in this class keeps the two in step.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.HierarchicalLocation

/**
 * The deliveryDate default is computed for each new instance. 24*60*60*1000 = 86,400,000 ms is Int
 * arithmetic, well below Int.MAX_VALUE, and is then added to the Long clock.
 */
data class DeliveryPostingState(
    val selectedAgreementId: String? = null,
    val deliveryDate: Long = System.currentTimeMillis() + (24 * 60 * 60 * 1000), // Default to tomorrow
    val pickupLocation: String = "",
    val dropoffLocation: String = "",
    val productDetails: String = "",
    val notificationLimit: Int = 25,
    
    val agreements: List<Agreement> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val requirePayment: Boolean = false,

    // Structured location options
    val availableRegions: List<HierarchicalLocation> = emptyList(),
    val availableZones: List<HierarchicalLocation> = emptyList(),
    val availableWoredas: List<HierarchicalLocation> = emptyList(),
    val availableKebeles: List<HierarchicalLocation> = emptyList(),

    // Location options as string lists
    val availableRegionsStrings: List<String> = emptyList(),
    val availableZonesStrings: List<String> = emptyList(),
    val availableWoredasStrings: List<String> = emptyList(),
    val availableKebelesStrings: List<String> = emptyList(),
)
