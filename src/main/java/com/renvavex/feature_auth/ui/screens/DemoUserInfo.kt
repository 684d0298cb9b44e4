package com.renvavex.feature_auth.ui.screens

import com.renvavex.core.domain.models.UserType

/**
 * Data class representing demo user information
 */
data class DemoUserInfo(
    val userType: UserType,
    val displayName: String
)
