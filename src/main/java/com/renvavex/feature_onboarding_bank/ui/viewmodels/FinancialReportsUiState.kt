/*
 * Immutable state for a financial reports screen. Every field defaults to zero, empty or null,
 * loading starts false, and monthly disbursements are keyed by string.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

data class FinancialReportsUiState(
    val totalDisbursed: Double = 0.0,
    val projectedInterest: Double = 0.0,
    val averageInterestRate: Double = 0.0,
    val repaymentDisbursed: Double = 0.0,
    val repaymentPending: Double = 0.0,
    val monthlyDisbursements: Map<String, Double> = emptyMap(),
    val recentTransactions: List<LoanTransaction> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
