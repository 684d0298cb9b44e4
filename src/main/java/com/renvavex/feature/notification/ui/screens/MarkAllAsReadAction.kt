/*
 * Click handler that sends MarkAllAsRead to the view model. The top bar builds it fresh on each
 * composition and enables its button only while the unread count is above zero.
 */
package com.renvavex.feature.notification.ui.screens

import com.renvavex.feature.notification.ui.NotificationEvent
import com.renvavex.feature.notification.ui.NotificationViewModel

internal class MarkAllAsReadAction(
    private val viewModel: NotificationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(NotificationEvent.MarkAllAsRead)
    }

}
