/*
 * Click handler that sends ToggleAiConsultationView to the view model. The top bar attaches it to
 * the button whose icon tint follows isAiConsultationActive.
 */
package com.renvavex.feature.notification.ui.screens

import com.renvavex.feature.notification.ui.NotificationEvent
import com.renvavex.feature.notification.ui.NotificationViewModel

internal class ToggleAiConsultationAction(
    private val viewModel: NotificationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(NotificationEvent.ToggleAiConsultationView)
    }

}
