package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchState

/**
 * Lambda function to open the price dialog.
 *
 * This function populates the temporary fields with the current minimum and maximum prices
 * and shows the price dialog.
 *
 * @property uiState State holding the UI state of the search screen.
 * @property tempMinPrice Mutable state for temporary minimum price.
 * @property tempMaxPrice Mutable state for temporary maximum price.
 * @property showPriceDialog Mutable state controlling the visibility of the price dialog.
 */
class OpenPriceDialog(
    private val uiState: State<BuyerSearchState>,
    private val tempMinPrice: MutableState<String>,
    private val tempMaxPrice: MutableState<String>,
    private val showPriceDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * The fields are refilled from the committed state each time the dialog opens, so edits left
     * from a dismissed dialog are discarded.
     */
    override fun invoke() {
        // Populate temporary fields with current prices
        tempMinPrice.value = uiState.value.minPrice?.toString() ?: ""
        // A null bound becomes an empty string, so the field shows blank instead of the text
        // "null".
        tempMaxPrice.value = uiState.value.maxPrice?.toString() ?: ""
        // Show the price dialog
        showPriceDialog.value = true
    }
}
