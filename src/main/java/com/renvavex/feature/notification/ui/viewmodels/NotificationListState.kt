/*
 * Holds the notifications shown, a loading flag and an optional error message, starting from an
 * empty list.
 */
package com.renvavex.feature.notification.ui.viewmodels

import com.renvavex.core.domain.models.Notification

data class NotificationListState(
    val notifications: List<Notification> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
