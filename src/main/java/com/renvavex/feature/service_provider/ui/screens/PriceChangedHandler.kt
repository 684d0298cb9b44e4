/*
 * Turns price text into a Double and sends it to the view model as a PriceChanged event.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class PriceChangedHandler(
    private val viewModel: ServicePostingViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        // "12.5" gives 12.5; unparsable text such as "abc" becomes 0.0, so a Double always reaches
        // the view model.
        val parsed = text.toDoubleOrNull() ?: 0.0
        viewModel.onEvent(ServicePostingEvent.PriceChanged(parsed))
    }
}
