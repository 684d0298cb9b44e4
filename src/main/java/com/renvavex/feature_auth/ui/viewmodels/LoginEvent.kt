/*
 * Models the login screen's user actions as one sealed type, so a when over LoginEvent can cover
 * each case exhaustively; actions with no payload are singleton objects, and the rest carry the
 * typed, selected or returned data.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.RecentAccount
import com.renvavex.core.domain.models.UserType

sealed class LoginEvent {
    data class EmailChanged(val email: String) : LoginEvent()
    data class PasswordChanged(val password: String) : LoginEvent()
    data class RememberMeChanged(val remember: Boolean) : LoginEvent()
    data class LoginMethodChanged(val isEmail: Boolean) : LoginEvent() // true: Email
    data class RecentAccountClicked(val account: RecentAccount) : LoginEvent()
    object LoginClicked : LoginEvent()
    object GuestLoginClicked : LoginEvent()
    object ErrorDismissed : LoginEvent()
    data class QuickDemoLogin(val userType: UserType) : LoginEvent()
    object BiometricLoginClicked : LoginEvent()
    data class BiometricLoginSuccess(val email: String) : LoginEvent()
    /**
     * Only provider and idToken are required; the three profile fields default to null and may be
     * omitted.
     */
    data class SocialLoginClicked(
        val provider: String,
        val idToken: String,
        val displayName: String? = null,
        val email: String? = null,
        val photoUrl: String? = null
    ) : LoginEvent()
}
