/*
 * Screen actions for the user profile, where a manual reload is the only one.
 */
package com.renvavex.feature_profile.ui.screens

sealed interface UserProfileEvent {
    object Refresh : UserProfileEvent
}
