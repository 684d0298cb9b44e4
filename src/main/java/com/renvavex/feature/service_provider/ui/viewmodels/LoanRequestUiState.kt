/*
 * Holds the loan form's inputs, with defaults of a zero amount and twelve months, plus flags for
 * loading, error, submission and a linked agreement.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

data class LoanRequestUiState(
    val amount: Double = 0.0,
    val purpose: String = "",
    val durationMonths: Int = 12,
    val collateralDetails: String = "Cooperative crop agreement as guarantee",
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSubmitted: Boolean = false,
    val agreementId: String? = null
)
