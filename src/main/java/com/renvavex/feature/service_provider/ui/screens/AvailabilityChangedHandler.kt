/*
 * Wraps a ServicePostingViewModel as a (String) -> Unit callback: each string it receives is
 * forwarded unchanged to onEvent inside an AvailabilityChanged event.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class AvailabilityChangedHandler(
    private val viewModel: ServicePostingViewModel
) : (String) -> Unit {
    override fun invoke(availability: String) {
        viewModel.onEvent(ServicePostingEvent.AvailabilityChanged(availability))
    }
}
