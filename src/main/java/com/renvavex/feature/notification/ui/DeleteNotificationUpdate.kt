/*
 * Drops every notification whose id matches from the list, and clears currentNotification when it
 * has that id.
 */
package com.renvavex.feature.notification.ui

class DeleteNotificationUpdate(
    private val notificationId: String,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState =
        state.copy(
            notifications = state.notifications.filterNot { it.id == notificationId },
            currentNotification =
                if (state.currentNotification?.id ==
                    notificationId
                ) {
                    null
                } else {
                    state.currentNotification
                },
        )
}
