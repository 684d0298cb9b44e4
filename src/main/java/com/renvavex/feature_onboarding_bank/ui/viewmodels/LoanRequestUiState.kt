/*
 * Immutable screen state: selectable agreements, the chosen agreement id, the typed amount text,
 * and loading, success and error flags.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

data class LoanRequestUiState(
    val eligibleAgreements: List<Agreement> = emptyList(),
    val selectedAgreementId: String? = null,
    val requestedAmount: String = "",
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null
)
