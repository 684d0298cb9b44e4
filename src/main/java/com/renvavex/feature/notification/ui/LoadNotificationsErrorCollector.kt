/*
 * Writes a failure from loading notifications into the view model's state through
 * LoadNotificationsErrorUpdate, which ends loading and sets the error text.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.core.domain.models.Notification

import kotlinx.coroutines.flow.FlowCollector

class LoadNotificationsErrorCollector(
    private val viewModel: NotificationViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<Notification>>,
        error: Throwable,
    ) {
        viewModel.updateState(LoadNotificationsErrorUpdate(error))
    }
}
