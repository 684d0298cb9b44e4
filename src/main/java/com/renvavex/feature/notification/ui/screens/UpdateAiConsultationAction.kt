/*
 * Toggle handler for an item's consultation option that reports the new choice to the view model
 * as an UpdateItem event.
 */
package com.renvavex.feature.notification.ui.screens

import com.renvavex.core.domain.models.NotificationCartItem
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartEvent
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel

/**
 * 切换专家咨询
 */
internal class UpdateAiConsultationAction(
    private val viewModel: NotificationCartViewModel,
    private val item: NotificationCartItem,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // UpdateItem carries both fields, so the captured count is resent unchanged alongside the
        // new flag; for example, count 3 toggled on sends (id, 3, true).
        viewModel.onEvent(
            NotificationCartEvent.UpdateItem(
                itemId = item.id,
                notificationCount = item.notificationCount,
                enableAiConsultation = enabled
            )
        )
    }
}
