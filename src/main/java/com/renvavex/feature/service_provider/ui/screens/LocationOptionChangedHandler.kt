/*
 * Forwards each LocationOption value it receives to the ServicePostingViewModel as a
 * LocationOptionChanged event; unlike the string handlers here, it performs no text conversion.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.core.domain.models.LocationOption
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class LocationOptionChangedHandler(
    private val viewModel: ServicePostingViewModel
) : (LocationOption) -> Unit {
    override fun invoke(option: LocationOption) {
        viewModel.onEvent(ServicePostingEvent.LocationOptionChanged(option))
    }
}
