/*
 * Holds an authenticated user's identity and account flags, and userType and profileImage may be
 * null.
 */
package com.renvavex.feature_auth.domain.repository

import com.renvavex.core.domain.models.UserType

data class AuthUser(
    val userId: String,
    val userName: String,
    val userType: UserType? = null,
    val email: String,
    val hasSubscription: Boolean,
    val onboardingCompleted: Boolean,
    val profileImage: String? = null
)
