/*
 * Flips isAiConsultationActive, so applying it twice restores the original value.
 */
package com.renvavex.feature.notification.ui

object ToggleAiConsultationUpdate : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState =
        state.copy(isAiConsultationActive = !state.isAiConsultationActive)
}
