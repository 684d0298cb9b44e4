/*
 * Sets currentNotification to the given notification without checking the list or changing its
 * read flag.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.core.domain.models.Notification

class SelectNotificationUpdate(
    private val notification: Notification,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(currentNotification = notification)
}
