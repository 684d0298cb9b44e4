/*
 * Loading flag and optional error text for the loan request screen.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels

/**
 * error stays null until a load fails.
 */
data class LoanRequestUiState(
    val isLoading: Boolean = false,
    val error: String? = null
)
