/*
 * A click callback that approves one financing request through the view model by its id and then
 * clears the shared selection.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.runtime.MutableState

import com.renvavex.core.domain.models.FinancingRequest

internal class LoanRequestApproveAction(
    private val viewModel: LoanManagementViewModel,
    private val request: FinancingRequest,
    private val selectedRequest: MutableState<FinancingRequest?>
) : () -> Unit {
    override fun invoke() {
        viewModel.approveLoan(request.id)
        // The selection is cleared only after approveLoan returns, so anything reading
        // selectedRequest sees no request selected.
        selectedRequest.value = null
    }
}
