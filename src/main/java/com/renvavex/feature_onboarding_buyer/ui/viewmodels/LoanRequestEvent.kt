/*
 * Lists the actions the loan request screen can send, of which Refresh is the only one.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels

sealed interface LoanRequestEvent {
    /**
     * LoanRequestViewModel.onEvent answers this by calling loadData again.
     */
    object Refresh : LoanRequestEvent
}
