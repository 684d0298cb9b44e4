package com.renvavex.feature.notification.ui

class MarkAsReadErrorUpdate(
    private val error: Exception,
) : (NotificationState) -> NotificationState {
    /**
     * Read flags stay as they were; a message-less exception clears error.
     */
    override fun invoke(state: NotificationState): NotificationState = state.copy(error = error.message)
}
