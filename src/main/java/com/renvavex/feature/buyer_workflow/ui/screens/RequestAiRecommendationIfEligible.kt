/*
 * Asks the view model for an AI notification recommendation only when the current state is
 * eligible.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

private suspend fun requestAiRecommendationIfEligible(
    viewModel: BuyerRequirementViewModel,
    uiState: State<BuyerRequirementState>,
) {
    // Eligible means a sector is chosen and maxPrice is above zero: a null price counts as 0.0 and
    // is skipped, while 250.0 with a sector sends the event.
    if (uiState.value.selectedSectorId != null && (uiState.value.maxPrice ?: 0.0) > 0.0) {
        viewModel.onEvent(BuyerRequirementEvent.RequestAiNotificationRecommendation)
    }
}
