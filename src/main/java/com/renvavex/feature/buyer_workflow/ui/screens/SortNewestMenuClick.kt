/*
 * Menu click handler that asks the view model to sort by SortOption.NEWEST. It then collapses the
 * sort menu by setting the shared expanded flag to false.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.SortOption

internal class SortNewestMenuClick(
    private val `$viewModel`: BuyerSearchViewModel,
    private val `$isSortMenuExpanded`: MutableState<Boolean>
) : Function0<Unit> {
  public override fun invoke() {
    `$viewModel`.onEvent(BuyerSearchEvent.ChangeSort(SortOption.NEWEST))
    `$isSortMenuExpanded`.value = false
  }
}
