/*
 * Maps a region's display name back to its id, searching the regions that the current UI state
 * offers.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

private class RegionSelected(
    private val uiState: State<BuyerRequirementState>,
    private val viewModel: BuyerRequirementViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        // A name matches when it equals the English name, or the id if there is no "en" entry. The
        // first match wins, and no match sends nothing.
        uiState.value.availableRegions
            .firstOrNull { (it.names["en"] ?: it.id) == name }
            ?.let { viewModel.onEvent(BuyerRequirementEvent.RegionChanged(it.id)) }
    }
}
