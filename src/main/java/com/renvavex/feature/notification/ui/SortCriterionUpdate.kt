/*
 * Copies the criterion from a SetSortCriterion event into selectedCriterion; any other event type
 * throws ClassCastException when invoked.
 */
package com.renvavex.feature.notification.ui

class SortCriterionUpdate(
    private val event: NotificationEvent,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState =
        state.copy(selectedCriterion = (event as NotificationEvent.SetSortCriterion).criterion)
}
