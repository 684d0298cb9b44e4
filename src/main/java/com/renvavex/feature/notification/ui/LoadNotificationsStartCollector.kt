/*
 * Puts the view model's state into loading when notification loading begins, using
 * StartLoadingUpdate, which keeps any earlier error.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.core.domain.models.Notification

import kotlinx.coroutines.flow.FlowCollector

class LoadNotificationsStartCollector(
    private val viewModel: NotificationViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<List<Notification>>) {
        viewModel.updateState(StartLoadingUpdate)
    }
}
