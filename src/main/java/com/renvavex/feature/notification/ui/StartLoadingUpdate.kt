package com.renvavex.feature.notification.ui

object StartLoadingUpdate : (NotificationState) -> NotificationState {
    /**
     * Only raises isLoading; an earlier error stays until a successful load.
     */
    override fun invoke(state: NotificationState): NotificationState = state.copy(isLoading = true)
}
