/*
 * Adapts a ServicePostingViewModel to a (String) -> Unit callback, passing each description string
 * unchanged to onEvent as a DescriptionChanged event.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class DescriptionChangedHandler(
    private val viewModel: ServicePostingViewModel
) : (String) -> Unit {
    override fun invoke(description: String) {
        viewModel.onEvent(ServicePostingEvent.DescriptionChanged(description))
    }
}
