/*
 * One instance is built per region string; invoking it sends RegionChanged with that region, then
 * CityChanged with an empty string, and finally sets the shared regionExpanded flag to false.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Suppress("FunctionName")
private class RegionSelectedHandler(
    private val viewModel: ServicePostingViewModel,
    private val region: String,
    private val regionExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ServicePostingEvent.RegionChanged(region))
        viewModel.onEvent(ServicePostingEvent.CityChanged(""))
        regionExpanded.value = false
    }
}
