/*
 * Holds the loan application screen's state. The default values describe an empty form that is not
 * loading, has no error and has not succeeded.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

data class LoanApplicationUiState(
    val selectedAgreements: List<String> = emptyList(),
    val requestedAmount: Double = 0.0,
    val description: String = "",
    val notificationLimit: Int = 10,
    val userAgreements: List<Agreement> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val requirePayment: Boolean = false
)
