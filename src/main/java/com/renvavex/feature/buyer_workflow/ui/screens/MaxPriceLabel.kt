/*
 * Shows the price field label, using budget wording for services and price wording for products,
 * based on isService.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementState

internal class MaxPriceLabel(
    private val uiState: State<BuyerRequirementState>
) {
    @Composable
    operator fun invoke() {
        // Both wordings show ETB as the currency, and the label recomposes whenever isService
        // changes.
        Text(if (uiState.value.isService) "Max Budget (ETB)" else "Max Price (ETB)")
    }
}
