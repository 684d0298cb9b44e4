/*
 * Marks every listed notification as read, sets unreadCount to zero and also marks the current
 * notification as read when one is selected.
 */
package com.renvavex.feature.notification.ui

object MarkAllAsReadUpdate : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState =
        state.copy(
            notifications = state.notifications.map { it.copy(isRead = true) },
            unreadCount = 0,
            currentNotification = state.currentNotification?.copy(isRead = true),
        )
}
