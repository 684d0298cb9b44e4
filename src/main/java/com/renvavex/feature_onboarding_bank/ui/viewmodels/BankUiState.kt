/*
 * Immutable snapshot of bank onboarding state; every field has a default, so BankUiState() starts
 * on the basic subscription, unsubscribed and not loading, with no offer, error or selections.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

/**
 * As a data class, it compares by value and provides copy for changing single fields.
 */
data class BankUiState(
   val bankName: String = "",
   val subscriptionType: String = "basic",
   val isSubscribed: Boolean = false,
   val loanCriteria: LoanCriteria = LoanCriteria(),
   val validatedAgreement: String = "",
   val isAgreementValid: Boolean = false,
   val currentLoanOffer: LoanOfferDetails? = null,
   val loanOfferCreated: Boolean = false,
   val isLoading: Boolean = false,
   val error: String? = null,
   val sectorFocus: String = "",
   val regionalCoverage: String = "",
   val availableSectors: List<String> = emptyList(),
   val availableRegions: List<String> = emptyList()
)
