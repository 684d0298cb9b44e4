/*
 * Holds an immutable snapshot of the login screen, changed through data-class copy; defaults give
 * the initial form: empty fields, remember-me on, email mode, not loading, no error.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.RecentAccount
import com.renvavex.core.domain.models.UserType

data class LoginState(
    val email: String = "",
    val password: String = "",
    val rememberMe: Boolean = true,
    val isLoginWithEmail: Boolean = true, // true: Email
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val userType: UserType? = null,
    val userId: String? = null,
    val userName: String? = null,
    val isBiometricEnabled: Boolean = false,
    val recentAccounts: List<RecentAccount> = emptyList()
)
