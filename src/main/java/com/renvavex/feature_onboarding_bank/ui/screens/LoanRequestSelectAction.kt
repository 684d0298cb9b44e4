/*
 * Marks one request as selected and pre-fills the rate input from that request's bank interest
 * rate.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.runtime.MutableState

import com.renvavex.core.domain.models.FinancingRequest

internal class LoanRequestSelectAction(
    private val request: FinancingRequest,
    private val selectedRequest: MutableState<FinancingRequest?>,
    private val interestRateInput: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedRequest.value = request
        // A null bankInterestRate resets the field to empty instead of keeping text from an
        // earlier selection; otherwise its toString form is shown.
        interestRateInput.value =
            request.bankInterestRate?.toString() ?: ""
    }
}
