/*
 * Handles each emitted notification list by storing it in state, then refreshing the user's unread
 * count and running bulk analysis on the new list.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.core.domain.models.Notification

import kotlinx.coroutines.flow.FlowCollector

class LoadNotificationsCollector(
    private val viewModel: NotificationViewModel,
    private val userId: String,
) : FlowCollector<List<Notification>> {
    override suspend fun emit(value: List<Notification>) {
        viewModel.updateState(LoadNotificationsSuccessUpdate(value))
        viewModel.loadUnreadCount(userId)
        // The criterion is read from the current state at each emission, after the list update
        // above.
        viewModel.runBulkAnalysis(value, viewModel.uiState.value.selectedCriterion)
    }
}
