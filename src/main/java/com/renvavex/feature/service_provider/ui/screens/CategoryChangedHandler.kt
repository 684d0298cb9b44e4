/*
 * Adapts a ServicePostingViewModel to a (String) -> Unit callback, forwarding each category string
 * unchanged to onEvent as a CategoryChanged event.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class CategoryChangedHandler(
    private val viewModel: ServicePostingViewModel
) : (String) -> Unit {
    override fun invoke(category: String) {
        viewModel.onEvent(ServicePostingEvent.CategoryChanged(category))
    }
}
