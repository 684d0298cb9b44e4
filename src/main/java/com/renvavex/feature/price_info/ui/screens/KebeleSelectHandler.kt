/*
 * Maps a kebele display name chosen in the UI back to a kebele from the current state. It reports
 * that kebele to the view model as KebeleSelected.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel

/**
 * Handler to trigger the selection of the kebele.
 */
internal class KebeleSelectHandler(
    private val state: State<PriceInfoState>,
    private val viewModel: PriceInfoViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        // Compares against the "en" name, falling back to the id when that entry is absent. The
        // first match wins.
        val kebele =
            state.value.availableKebeles.find { (it.names["en"] ?: it.id) == name }
        // A name with no match sends no event.
        kebele?.let { viewModel.onEvent(PriceInfoEvent.KebeleSelected(it)) }
    }
}
