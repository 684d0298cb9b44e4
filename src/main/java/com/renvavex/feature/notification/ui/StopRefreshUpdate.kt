/*
 * Lowers isRefreshing, the counterpart of StartRefreshUpdate, and changes nothing else.
 */
package com.renvavex.feature.notification.ui

object StopRefreshUpdate : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(isRefreshing = false)
}
