package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchState

/**
 * Composable function representing the price range label.
 *
 * This composable function displays the text for the price range based on the user's selection
 * in the search interface.
 *
 * @property uiState State holding the UI state of the search screen.
 */
class PriceRangeLabel(private val uiState: State<BuyerSearchState>) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Retrieve the state for the minimum and maximum price.
        val minPrice = uiState.value.minPrice
        val maxPrice = uiState.value.maxPrice

        // Construct the text based on the minimum and maximum price.
        val text = when {
            // With both bounds set, for example min 10 and max 50, this shows "10 - 50".
            minPrice != null && maxPrice != null -> "$minPrice - $maxPrice"
            // The first matching branch wins, so this only runs when maxPrice is null. For
            // example, min 10 shows "> 10".
            minPrice != null -> "> $minPrice"
            // Only a maximum is set. For example, max 50 shows "< 50".
            maxPrice != null -> "< $maxPrice"
            else -> "Price Range"
        }

        // Display the price range.
        Text(text = text)
    }
}
