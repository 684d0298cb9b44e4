/*
 * Holds the settings screen's immutable state, with a default for every field so SettingsState()
 * gives the starting values. As a data class, it can be updated through copy, and the nullable
 * faydaId and faydaVerificationError default to null.
 */
package com.renvavex.feature_settings.ui.viewmodels

data class SettingsState(
    val isNotificationsEnabled: Boolean = true,
    val isProfileMatchNotificationsEnabled: Boolean = false,
    val language: String = "English",
    val appVersion: String = "1.0.0",
    val themeMode: String = "System",
    val appBackground: String = "Mesh",
    val isDeletingAccount: Boolean = false,
    val accountDeleted: Boolean = false,
    val isIdentityVerified: Boolean = false,
    val faydaId: String? = null,
    val isVerifyingFayda: Boolean = false,
    val faydaVerificationSuccess: Boolean = false,
    val faydaVerificationError: String? = null
)
