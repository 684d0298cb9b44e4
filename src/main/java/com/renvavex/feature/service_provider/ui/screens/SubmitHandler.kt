/*
 * No-argument callback that sends the Submit event to the view model each time it is invoked; it
 * carries no form data itself.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class SubmitHandler(
    private val viewModel: ServicePostingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ServicePostingEvent.Submit)
    }
}
