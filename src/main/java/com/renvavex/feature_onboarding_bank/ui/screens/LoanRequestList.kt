/*
 * Adds one lazy-list row per financing request in the current UI state, and each row is drawn by
 * LoanRequestItem.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.renvavex.core.domain.models.FinancingRequest

internal fun LazyListScope.LoanRequestList(
    uiState: State<LoanManagementUiState>,
    selectedRequest: MutableState<FinancingRequest?>,
    interestRateInput: MutableState<String>,
    onViewLoan: (String) -> Unit
) {
    // The list is read once here, and every row lambda indexes into that same list; an empty list
    // adds no rows.
    val requests = uiState.value.requests
    items(
        count = requests.size,
        contentType = LoanManagementContentTypeAt(LoanManagementNoKey, requests)
    ) { index ->
        LoanRequestItem(requests, index, selectedRequest, interestRateInput, onViewLoan)
    }
}
