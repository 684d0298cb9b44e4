/*
 * Looks up the woreda whose display name matches the chosen string among the current state's
 * availableWoredas. It passes that woreda to the view model as WoredaSelected.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel

/**
 * Handler to trigger the selection of the woreda.
 */
internal class WoredaSelectHandler(
    private val state: State<PriceInfoState>,
    private val viewModel: PriceInfoViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        val woreda =
            state.value.availableWoredas.find { (it.names["en"] ?: it.id) == name }
        // Nothing is sent when no woreda matches.
        woreda?.let { viewModel.onEvent(PriceInfoEvent.WoredaSelected(it)) }
    }
}
