/*
 * Holds risk profiles plus loading, error and success flags; the defaults mean empty and idle.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

data class RiskAssessmentUiState(
    val riskProfiles: List<RiskAnalysisProfile> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false
)
