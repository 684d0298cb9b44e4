/*
 * Immutable bank onboarding screen state: loading, error, bank profile, loan criteria and
 * agreement validation, replaced by copy on each change.
 */
package com.renvavex.feature_onboarding_bank

data class OnboardingBankUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val bankName: String = "",
    val subscriptionType: String = "",
    val loanCriteria: LoanCriteria = LoanCriteria(),
    val isAgreementValid: Boolean = false,
    val validatedAgreement: String = ""
)
