/*
 * Adapts a ServicePostingViewModel to a (String) -> Unit callback, sending each name string
 * unchanged to onEvent as a NameChanged event.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class NameChangedHandler(
    private val viewModel: ServicePostingViewModel
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.onEvent(ServicePostingEvent.NameChanged(name))
    }
}
