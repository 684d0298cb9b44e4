/*
 * Profile state: an optional user, loading and error fields, and a completeness flag that defaults
 * to true.
 */
package com.renvavex.feature_profile.ui.viewmodels

import com.renvavex.core.domain.models.User

data class UserProfileState(
    val user: User? = null,
    val isLoading: Boolean = false,
    val isProfileComplete: Boolean = true,
    val error: String? = null
)
