/*
 * Flips the video filter by sending the negation of hasVideo as it stands in the UI state when
 * clicked.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

internal class ToggleVideoFilterClick(
    private val `$viewModel`: BuyerSearchViewModel,
    private val `$uiState`: State<BuyerSearchState>
) : Function0<Unit> {
  public override fun invoke() {
    // State is read at click time, not when the handler is built, so an older handler instance
    // still sends the opposite of the latest value.
    `$viewModel`.onEvent(BuyerSearchEvent.ToggleVideoFilter(!`$uiState`.value.hasVideo))
  }
}
