/*
 * Resolves a region display name to a region in the current state's availableRegions. It then
 * sends RegionSelected to the view model.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel

/**
 * Handler to trigger the selection of the region.
 */
internal class RegionSelectHandler(
    private val state: State<PriceInfoState>,
    private val viewModel: PriceInfoViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        val reg =
            state.value.availableRegions.find { (it.names["en"] ?: it.id) == name }
        // Unknown names are ignored silently.
        reg?.let { viewModel.onEvent(PriceInfoEvent.RegionSelected(it)) }
    }
}
