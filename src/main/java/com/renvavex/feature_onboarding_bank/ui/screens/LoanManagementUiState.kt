/*
 * Holds one immutable snapshot of the loan screen: the requests, counts by status, the approved
 * total, and the loading and error flags.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import com.renvavex.core.domain.models.FinancingRequest

data class LoanManagementUiState(
    val requests: List<FinancingRequest> = emptyList(),
    val pendingCount: Int = 0,
    val negotiatingCount: Int = 0,
    val approvedAmount: Double = 0.0,
    val isLoading: Boolean = false,
    val error: String? = null
)
