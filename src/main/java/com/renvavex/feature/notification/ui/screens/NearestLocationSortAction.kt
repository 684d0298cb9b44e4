/*
 * Click handler that asks the view model to sort notifications by nearest location.
 */
package com.renvavex.feature.notification.ui.screens

import com.renvavex.feature.notification.domain.models.NotificationSortCriterion
import com.renvavex.feature.notification.ui.NotificationEvent
import com.renvavex.feature.notification.ui.NotificationViewModel

internal class NearestLocationSortAction(
    private val viewModel: NotificationViewModel
) : () -> Unit {
    /**
     * Sends only the SetSortCriterion event. The sorting and any state change happen in
     * NotificationViewModel.onEvent, and each tap sends the event again.
     */
    override fun invoke() {
        viewModel.onEvent(NotificationEvent.SetSortCriterion(NotificationSortCriterion.NEAREST_LOCATION))
    }

}
