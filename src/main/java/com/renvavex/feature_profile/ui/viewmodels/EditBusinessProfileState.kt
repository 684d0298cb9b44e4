/*
 * Holds the form state for editing a business profile: business details, a four-level location
 * choice with a list of options for each level, payout fields, and loading, saving and error
 * flags.
 */
package com.renvavex.feature_profile.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

/**
 * Every property has a default of an empty string, an empty list, false or null, so calling this
 * with no arguments gives a blank, idle form with no error.
 */
data class EditBusinessProfileState(
    val businessName: String = "",
    val businessType: String = "",
    val taxId: String = "",
    val address: String = "",
    
    val region: String = "",
    val zone: String = "",
    val woreda: String = "",
    val kebele: String = "",
    
    val availableRegions: List<HierarchicalLocation> = emptyList(),
    val availableZones: List<HierarchicalLocation> = emptyList(),
    val availableWoredas: List<HierarchicalLocation> = emptyList(),
    val availableKebeles: List<HierarchicalLocation> = emptyList(),

    val description: String = "",
    val majorProductsServices: String = "",
    
    val payoutBank: String = "",
    val payoutAccountNumber: String = "",
    
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val error: String? = null
)
