package com.renvavex.feature.notification.ui

class MarkAsReadErrorUpdate(
    private val error: Exception,
) : (NotificationState) -> NotificationState {
    /**
     * Read flags stay as they were; a message-less exception clears errorMessage.
     */
    override fun invoke(state: NotificationState): NotificationState = state.copy(errorMessage = error.message)
}
