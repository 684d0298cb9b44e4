/*
 * Adapts a ServicePostingViewModel to a (String) -> Unit callback, sending each woreda string
 * unchanged to onEvent as a WoredaChanged event.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class WoredaChangedHandler(
    private val viewModel: ServicePostingViewModel
) : (String) -> Unit {
    override fun invoke(woreda: String) {
        viewModel.onEvent(ServicePostingEvent.WoredaChanged(woreda))
    }
}
