/*
 * Sealed set of screen states: loading, success, or an error that carries its message text.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

sealed class BankWelcomeState {
    object Loading : BankWelcomeState()
    object Success : BankWelcomeState()
    data class Error(val message: String) : BankWelcomeState()
}
