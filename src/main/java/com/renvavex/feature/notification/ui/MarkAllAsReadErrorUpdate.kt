package com.renvavex.feature.notification.ui

class MarkAllAsReadErrorUpdate(
    private val error: Exception,
) : (NotificationState) -> NotificationState {
    /**
     * Read flags stay untouched; errorMessage becomes null when the exception has no message.
     */
    override fun invoke(state: NotificationState): NotificationState = state.copy(errorMessage = error.message)
}
