package com.renvavex.feature.notification.ui

/**
 * Marks AI ranking as running and leaves every other field, including error, untouched.
 */
internal object RunAiRankingStartReducer : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        isLoading = true,
    )
}
