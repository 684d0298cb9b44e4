/*
 * Models the notifications screen as exactly one of four states: loading, a loaded list, an error
 * message, or empty.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.core.domain.models.Notification

sealed class NotificationUiState {
    object Loading : NotificationUiState()
    data class Success(val notifications: List<Notification>) : NotificationUiState()
    data class Error(val message: String) : NotificationUiState()
    object Empty : NotificationUiState()
}
