/*
 * Converts a zone display name back into a zone from the current state's availableZones. It
 * notifies the view model with ZoneSelected.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel

/**
 * Handler to trigger the selection of the zone.
 */
internal class ZoneSelectHandler(
    private val state: State<PriceInfoState>,
    private val viewModel: PriceInfoViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        val zone =
            state.value.availableZones.find { (it.names["en"] ?: it.id) == name }
        // An unmatched name leaves the selection unchanged.
        zone?.let { viewModel.onEvent(PriceInfoEvent.ZoneSelected(it)) }
    }
}
