/*
 * Replaces the list with freshly loaded notifications, ends loading and clears any earlier error,
 * while the selection, unread count and other fields are kept.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.core.domain.models.Notification

class LoadNotificationsSuccessUpdate(
    private val notifications: List<Notification>,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState =
        state.copy(
            notifications = notifications,
            isLoading = false,
            error = null,
        )
}
