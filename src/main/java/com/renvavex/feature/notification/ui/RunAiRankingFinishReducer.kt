package com.renvavex.feature.notification.ui

/**
 * Only stops loading; any existing error and results stay as they were.
 */
internal object RunAiRankingFinishReducer : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        isLoading = false,
    )
}
