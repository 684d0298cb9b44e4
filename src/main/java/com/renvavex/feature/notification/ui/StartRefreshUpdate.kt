/*
 * Raises isRefreshing only; StopRefreshUpdate lowers it again, and other fields stay unchanged.
 */
package com.renvavex.feature.notification.ui

object StartRefreshUpdate : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(isRefreshing = true)
}
