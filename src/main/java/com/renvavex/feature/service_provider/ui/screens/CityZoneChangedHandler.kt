/*
 * Adapts the view model into a (String) -> Unit callback, and each call forwards its argument as a
 * ZoneChanged event.
 */
package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

internal class CityZoneChangedHandler(
    private val viewModel: ServicePostingViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onEvent(ServicePostingEvent.ZoneChanged(it))
    }
}
