package com.renvavex.app.navigation

import com.renvavex.core.domain.models.UserType

/**
 * State of the navigation for the Renvavex app
 */
data class RenvavexNavState(
    val currentRoute: String? = null,
    val previousRoute: String? = null,
    val isUserLoggedIn: Boolean = false,
    val userType: UserType? = null
)
