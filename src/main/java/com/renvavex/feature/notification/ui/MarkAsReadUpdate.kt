/*
 * Marks the notifications with the given id as read, both in the list and in the current
 * selection, so the two stay consistent; unreadCount is not changed here, and an unknown id leaves
 * the state's contents unchanged.
 */
package com.renvavex.feature.notification.ui

class MarkAsReadUpdate(
    private val notificationId: String,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState =
        state.copy(
            notifications =
                state.notifications.map {
                    if (it.id ==
                        notificationId
                    ) {
                        it.copy(isRead = true)
                    } else {
                        it
                    }
                },
            currentNotification =
                if (state.currentNotification?.id ==
                    notificationId
                ) {
                    // This branch is reached only when the id matched, so currentNotification is
                    // non-null here.
                    state.currentNotification.copy(isRead = true)
                } else {
                    state.currentNotification
                },
        )
}
