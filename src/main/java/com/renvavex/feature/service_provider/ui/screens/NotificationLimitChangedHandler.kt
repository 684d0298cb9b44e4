/*
 * Turns notification-limit text into an Int and sends it to the view model as a
 * NotificationLimitChanged event.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class NotificationLimitChangedHandler(
    private val viewModel: ServicePostingViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Non-numeric or Int-overflowing text falls back to 0: "12" gives 12, "-3" gives -3, "abc"
        // or "99999999999" gives 0.
        val limit = text.toIntOrNull() ?: 0
        viewModel.onEvent(ServicePostingEvent.NotificationLimitChanged(limit))
    }
}
