/*
 * Shows the required-date field label, choosing service or delivery wording from isService in the
 * shared UI state.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementState

internal class ExpectedDateLabel(
    private val uiState: State<BuyerRequirementState>
) {
    @Composable
    operator fun invoke() {
        // Reading uiState.value during composition makes this label recompose with the new text
        // whenever isService flips.
        Text(if (uiState.value.isService) "Expected Service Date *" else "Expected Delivery Date *")
    }
}
