/*
 * Adapts a ServicePostingViewModel to a (String) -> Unit callback, sending each kebele string
 * unchanged to onEvent as a KebeleChanged event.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class KebeleChangedHandler(
    private val viewModel: ServicePostingViewModel
) : (String) -> Unit {
    override fun invoke(kebele: String) {
        viewModel.onEvent(ServicePostingEvent.KebeleChanged(kebele))
    }
}
