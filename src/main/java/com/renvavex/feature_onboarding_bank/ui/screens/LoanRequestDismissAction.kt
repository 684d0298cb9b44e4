/*
 * Clears the shared selected-request state, so composables reading it see no request selected.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.runtime.MutableState

import com.renvavex.core.domain.models.FinancingRequest

internal class LoanRequestDismissAction(
    private val selectedRequest: MutableState<FinancingRequest?>
) : () -> Unit {
    override fun invoke() { selectedRequest.value = null }
}
