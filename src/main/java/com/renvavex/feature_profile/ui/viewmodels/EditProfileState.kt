/*
 * Immutable snapshot of an edit-profile form: contact text fields, a four-level location choice,
 * the location options for each level, and loading, saving and error flags.
 */
package com.renvavex.feature_profile.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

/**
 * Every field has a default, so EditProfileState() is an empty form with no photo or error; since
 * all fields are val, updates need copy.
 */
data class EditProfileState(
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val address: String = "",
    val region: String = "",
    val zone: String = "",
    val woreda: String = "",
    val kebele: String = "",
    val photoUrl: String? = null,
    val availableRegions: List<HierarchicalLocation> = emptyList(),
    val availableZones: List<HierarchicalLocation> = emptyList(),
    val availableWoredas: List<HierarchicalLocation> = emptyList(),
    val availableKebeles: List<HierarchicalLocation> = emptyList(),
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val error: String? = null,
    val isGoogleUser: Boolean = false
)
