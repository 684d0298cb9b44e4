/*
 * Events for the notification preferences screen, with Refresh as the only one.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels

sealed interface NotificationPreferencesEvent {
    object Refresh : NotificationPreferencesEvent
}
