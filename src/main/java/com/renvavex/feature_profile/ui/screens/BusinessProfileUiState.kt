/*
 * Snapshot of the business profile screen, with separate busy flags and error texts for loading
 * and for identity verification.
 */
package com.renvavex.feature_profile.ui.screens

import com.renvavex.core.domain.models.UserProfile

data class BusinessProfileUiState(
    val profile: UserProfile? = null,
    val isLoading: Boolean = false,
    val isVerifying: Boolean = false,
    val isVerified: Boolean = false,
    val verifyError: String? = null,
    val error: String? = null
)
