/*
 * Sealed set of screen actions: a reload, and an identity check carrying ID and name.
 */
package com.renvavex.feature_profile.ui.screens

sealed interface BusinessProfileEvent {
    object Refresh : BusinessProfileEvent
    data class VerifyIdentity(val nationalId: String, val fullName: String) : BusinessProfileEvent
}
