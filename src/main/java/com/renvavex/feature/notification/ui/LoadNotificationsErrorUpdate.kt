/*
 * Ends loading and stores the error's message, falling back to a fixed text when the throwable has
 * no message.
 */
package com.renvavex.feature.notification.ui

class LoadNotificationsErrorUpdate(
    private val error: Throwable,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState =
        state.copy(
            isLoading = false,
            error = error.message ?: "Failed to load notifications",
        )
}
