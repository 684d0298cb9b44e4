/*
 * Immutable snapshot of customer analytics for a screen. Its defaults are zero counts and rate, an
 * empty leaderboard, not loading, and a null error.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

data class CustomerAnalyticsUiState(
    val totalCustomersCount: Int = 0,
    val telebirrLinkRate: Double = 0.0,
    val lowRiskCount: Int = 0,
    val mediumRiskCount: Int = 0,
    val highRiskCount: Int = 0,
    val borrowersLeaderboard: List<BorrowerMetric> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
