/*
 * Loading flag and optional error for the notification preferences screen, both empty by default.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels

data class NotificationPreferencesUiState(
    val isLoading: Boolean = false,
    val error: String? = null
)
