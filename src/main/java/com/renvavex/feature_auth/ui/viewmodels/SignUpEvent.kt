/*
 * Defines the immutable events a sign-up screen sends to its handler: field edits, user type, four
 * location levels, optional GPS coordinates, terms acceptance, step changes, submit, error
 * dismissal and social sign-up. Each event carries only the new value, so the receiver must merge
 * it into its own state.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.UserType

/**
 * Formal user intent (event) hierarchy for the Sign-Up flow.
 */
sealed class SignUpEvent {

    data class FullNameChanged(val name: String)               : SignUpEvent()
    data class PhoneChanged(val phone: String)                 : SignUpEvent()
    data class EmailChanged(val email: String)                 : SignUpEvent()
    data class PasswordChanged(val password: String)           : SignUpEvent()
    data class ConfirmPasswordChanged(val confirm: String)     : SignUpEvent()

    data class UserTypeSelected(val userType: UserType)        : SignUpEvent()

    data class NationalIdChanged(val id: String)               : SignUpEvent()
    data class RegionChanged(val region: HierarchicalLocation) : SignUpEvent()
    data class ZoneChanged(val zone: HierarchicalLocation)     : SignUpEvent()
    data class WoredaChanged(val woreda: HierarchicalLocation) : SignUpEvent()
    data class KebeleChanged(val kebele: HierarchicalLocation) : SignUpEvent()

    /**
     * Each coordinate is nullable on its own, so one event may clear a position or carry only one
     * axis; nothing here requires both together.
     */
    data class GPSCoordinatesChanged(
        val lat: Double?,
        val lon: Double?
    ) : SignUpEvent()
    data class DetailedDescriptionChanged(val description: String) : SignUpEvent()
    data class AcceptTermsChanged(val accepted: Boolean)           : SignUpEvent()

    // ── Flow control ──────────────────────────────────────────────────────
    object SignUpClicked                  : SignUpEvent()
    /**
     * Carries no data, so every emission is the same singleton instance and compares equal.
     */
    object ErrorDismissed                 : SignUpEvent()
    /**
     * The step is a bare Int with no range check here; valid bounds rest with the receiver.
     */
    data class StepChanged(val step: Int) : SignUpEvent()

    // ── Social sign-up ────────────────────────────────────────────────────
    data class SocialSignUpClicked(
        val provider: String,
        val idToken: String,
        val googleName: String? = null,
        val googleEmail: String? = null,
        val googlePhotoUrl: String? = null
    ) : SignUpEvent()
}
