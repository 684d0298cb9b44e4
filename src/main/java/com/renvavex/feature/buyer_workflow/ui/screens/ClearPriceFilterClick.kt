/*
 * Clears the price filter by sending a range with both bounds null, then closes the dialog. The
 * dialog's typed text fields are not held here, so they keep their contents.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

internal class ClearPriceFilterClick(
    private val `$viewModel`: BuyerSearchViewModel,
    private val `$showPriceDialog`: MutableState<Boolean>
) : Function0<Unit> {
  public override fun invoke() {
    `$viewModel`.onEvent(BuyerSearchEvent.UpdatePriceRange(null, null))
    `$showPriceDialog`.value = false
  }
}
