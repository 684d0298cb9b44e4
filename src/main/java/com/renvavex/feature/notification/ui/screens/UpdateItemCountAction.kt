/*
 * Count-change handler that sends the new count to the view model as an UpdateItem event for one
 * item.
 */
package com.renvavex.feature.notification.ui.screens

import com.renvavex.core.domain.models.NotificationCartItem
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartEvent
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel

/**
 * 更新通知数量
 */
internal class UpdateItemCountAction(
    private val viewModel: NotificationCartViewModel,
    private val item: NotificationCartItem,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // The consultation flag is copied from the captured item so only the count changes; for
        // example, 4 with the flag on sends (id, 4, true). No range check is made here.
        viewModel.onEvent(
            NotificationCartEvent.UpdateItem(
                itemId = item.id,
                notificationCount = count,
                enableAiConsultation = item.enableAiConsultation
            )
        )
    }
}
