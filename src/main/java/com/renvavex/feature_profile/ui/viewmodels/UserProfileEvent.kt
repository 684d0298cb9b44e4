/*
 * Closed set of profile actions: switching to a given user type, loading the profile, or logging
 * out.
 */
package com.renvavex.feature_profile.ui.viewmodels

import com.renvavex.core.domain.models.UserType

sealed class UserProfileEvent {
    data class SwitchRole(val newRole: UserType) : UserProfileEvent()
    object LoadProfile : UserProfileEvent()
    object Logout : UserProfileEvent()
}
