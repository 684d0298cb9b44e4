/*
 * Applies the price filter typed into the dialog. Both text fields are parsed, the two bounds are
 * sent to the view model as one price-range event, and then the dialog is closed.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

internal class ApplyPriceFilterClick(
    private val `$viewModel`: BuyerSearchViewModel,
    private val `$tempMinPrice`: MutableState<String>,
    private val `$tempMaxPrice`: MutableState<String>,
    private val `$showPriceDialog`: MutableState<Boolean>
) : Function0<Unit> {
  public override fun invoke() {
    // Blank or non-numeric text parses to null, so "" or "abc" leaves that bound unset instead of
    // throwing.
    val min = `$tempMinPrice`.value.toDoubleOrNull()
    val max = `$tempMaxPrice`.value.toDoubleOrNull()
    `$viewModel`.onEvent(BuyerSearchEvent.UpdatePriceRange(min, max))
    `$showPriceDialog`.value = false
  }
}
