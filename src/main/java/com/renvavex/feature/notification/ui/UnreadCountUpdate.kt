/*
 * Overwrites unreadCount with the given value as is, without any range check.
 */
package com.renvavex.feature.notification.ui

class UnreadCountUpdate(
    private val count: Int,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(unreadCount = count)
}
