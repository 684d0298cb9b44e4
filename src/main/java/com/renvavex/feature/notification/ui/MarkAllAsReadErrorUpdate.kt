package com.renvavex.feature.notification.ui

class MarkAllAsReadErrorUpdate(
    private val error: Exception,
) : (NotificationState) -> NotificationState {
    /**
     * Read flags stay untouched; error becomes null when the exception has no message.
     */
    override fun invoke(state: NotificationState): NotificationState = state.copy(error = error.message)
}
