/*
 * Renders the financing request at one index as a LoanRequestCard. Its select and view callbacks
 * are built from that request, the shared selection and rate-input state, and the onViewLoan
 * handler.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.renvavex.core.domain.models.FinancingRequest

@Composable
internal fun LazyItemScope.LoanRequestItem(
    items: List<FinancingRequest>,
    index: Int,
    selectedRequest: MutableState<FinancingRequest?>,
    interestRateInput: MutableState<String>,
    onViewLoan: (String) -> Unit
) {
    // An index outside items throws; LoanRequestList passes only indices below the list size.
    val request = items[index]
    LoanRequestCard(
        request = request,
        onSelect = LoanRequestSelectAction(request, selectedRequest, interestRateInput),
        onViewLoan = LoanRequestViewAction(request, onViewLoan)
    )
}
