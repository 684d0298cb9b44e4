/*
 * Fills a lazy list with one RiskProfileCard per risk profile in the current UI state, and wires
 * each card's propose, approve and reject callbacks to view-model events. Each callback captures
 * its own profile, so every event carries that profile's request id rather than a shared
 * selection.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.renvavex.feature_onboarding_bank.ui.viewmodels.RiskAssessmentEvent
import com.renvavex.feature_onboarding_bank.ui.viewmodels.RiskAssessmentUiState
import com.renvavex.feature_onboarding_bank.ui.viewmodels.RiskAssessmentViewModel

@Suppress("FunctionCyclomaticComplexity", "FunctionName")
internal class RiskProfilesItems(
    private val uiState: State<RiskAssessmentUiState>,
    private val viewModel: RiskAssessmentViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val riskProfiles = uiState.value.riskProfiles
        // The rate the card supplies is forwarded unchanged, and the card's onReject callback is
        // sent as a DeclineRequest event.
        lazyColumn.items(riskProfiles) { profile ->
            RiskProfileCard(
                profile = profile,
                onProposeRate = { rate ->
                    viewModel.onEvent(RiskAssessmentEvent.ProposeRate(profile.request.id, rate))
                },
                onApprove = {
                    viewModel.onEvent(RiskAssessmentEvent.ApproveRequest(profile.request.id))
                },
                onReject = {
                    viewModel.onEvent(RiskAssessmentEvent.DeclineRequest(profile.request.id))
                },
            )
        }
    }
}
