/*
 * Proposes an interest rate for one request from the text in the shared rate input, and clears the
 * selection once a proposal is sent.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.runtime.MutableState

import com.renvavex.core.domain.models.FinancingRequest

internal class LoanRequestProposeAction(
    private val viewModel: LoanManagementViewModel,
    private val request: FinancingRequest,
    private val interestRateInput: MutableState<String>,
    private val selectedRequest: MutableState<FinancingRequest?>
) : () -> Unit {
    override fun invoke() {
        val rate = interestRateInput.value.toDoubleOrNull()
        if (rate != null) {
            viewModel.proposeRate(request.id, rate)
            selectedRequest.value = null
        }
    }
}
