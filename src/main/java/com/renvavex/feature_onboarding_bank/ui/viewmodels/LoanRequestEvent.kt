/*
 * Closed set of loan request inputs; the amount arrives as a raw string, not a parsed number.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

sealed interface LoanRequestEvent {
    data class SelectAgreement(val agreementId: String) : LoanRequestEvent
    data class AmountChanged(val amount: String) : LoanRequestEvent
    object SubmitRequest : LoanRequestEvent
}
