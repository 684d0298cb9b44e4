/*
 * Holds every value of a multi-step sign-up form in one immutable snapshot: the entered fields,
 * the chosen user type, a four-level location pick with its option lists, optional coordinates,
 * terms acceptance, the current step and the loading, error and success outcome.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.UserType

/**
 * The defaults describe an empty form on step 1. A null user type, coordinate or error means it is
 * not set yet, and because this is a data class each change is made by copy().
 */
data class SignUpState(
    val fullName: String = "",
    val email: String = "",
    val nationalId: String = "",
    val phone: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val selectedUserType: UserType? = null,
    val region: String = "",
    val zone: String = "",
    val woreda: String = "",
    val kebele: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val detailedDescription: String = "",
    val availableRegions: List<HierarchicalLocation> = emptyList(),
    val availableZones: List<HierarchicalLocation> = emptyList(),
    val availableWoredas: List<HierarchicalLocation> = emptyList(),
    val availableKebeles: List<HierarchicalLocation> = emptyList(),
    val acceptTerms: Boolean = false,
    val currentStep: Int = 1,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val userType: UserType? = null,
    val userId: String? = null,
    val userName: String? = null,
    val isGoogleSignUp: Boolean = false
)
