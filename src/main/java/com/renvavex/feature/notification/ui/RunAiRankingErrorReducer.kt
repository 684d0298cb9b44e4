package com.renvavex.feature.notification.ui

internal class RunAiRankingErrorReducer(
    private val e: Throwable,
) : (NotificationState) -> NotificationState {
    /**
     * A Throwable with no message sets error to null, with no fallback text.
     */
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        isLoading = false,
        error = e.message,
    )
}
