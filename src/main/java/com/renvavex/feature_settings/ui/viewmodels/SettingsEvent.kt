/*
 * Defines the closed set of settings actions as a sealed hierarchy, so a when over SettingsEvent
 * can cover every case without an else branch.
 */
package com.renvavex.feature_settings.ui.viewmodels

sealed class SettingsEvent {
    data class ToggleNotifications(val enabled: Boolean) : SettingsEvent()
    data class ToggleProfileMatchNotifications(val enabled: Boolean) : SettingsEvent()
    data class ChangeLanguage(val language: String) : SettingsEvent()
    data class ChangeTheme(val theme: String) : SettingsEvent()
    data class ChangeBackground(val background: String) : SettingsEvent()
    data class VerifyFayda(val nationalId: String, val fullName: String) : SettingsEvent()
    /**
     * Actions with no payload are singleton objects, compared by identity.
     */
    object ClearFaydaFeedback : SettingsEvent()
    object DeleteAccount : SettingsEvent()
    object Logout : SettingsEvent()
}
