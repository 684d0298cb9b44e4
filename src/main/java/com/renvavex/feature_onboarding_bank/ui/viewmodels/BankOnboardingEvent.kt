/*
 * Sealed set of bank onboarding events: field edits that carry a new value, a request to create a
 * loan offer, an agreement check by id, and a subscription request.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

sealed class BankOnboardingEvent {
   data class BankNameChanged(val name: String) : BankOnboardingEvent()
   data class SubscriptionTypeChanged(val type: String) : BankOnboardingEvent()
   data class LoanCriteriaChanged(val criteria: LoanCriteria) : BankOnboardingEvent()
   data class CreateLoanOffer(val offerDetails: LoanOfferDetails) : BankOnboardingEvent()
   data class SectorFocusChanged(val sector: String) : BankOnboardingEvent()
   data class RegionalCoverageChanged(val region: String) : BankOnboardingEvent()
   data class ValidateAgreement(val agreementId: String) : BankOnboardingEvent()
   /**
    * Declared as an object because this event carries no data.
    */
   object SubscribeToLoanSeekers : BankOnboardingEvent()
}
