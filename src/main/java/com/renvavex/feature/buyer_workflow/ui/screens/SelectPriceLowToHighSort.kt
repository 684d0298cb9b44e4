package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.SortOption

/**
 * Lambda function to handle the selection of the price low to high sort option.
 *
 * This function sets the sort option to price low to high and collapses the sort menu.
 *
 * @property viewModel ViewModel for managing search-related logic.
 * @property isSortMenuExpanded Mutable state indicating whether the sort menu is expanded.
 */
class SelectPriceLowToHighSort(
    private val viewModel: BuyerSearchViewModel,
    private val isSortMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The sort change is sent first, then the menu closes in the same click. A selection
        // therefore never leaves the menu open.
        viewModel.onEvent(BuyerSearchEvent.ChangeSort(SortOption.PRICE_LOW_TO_HIGH))
        isSortMenuExpanded.value = false
    }
}
