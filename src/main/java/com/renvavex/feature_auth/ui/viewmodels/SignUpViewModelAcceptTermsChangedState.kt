/*
 * Reducer that stores the accepted flag from an AcceptTermsChanged event and clears the error; any
 * other event type makes the cast throw.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal class SignUpViewModelAcceptTermsChangedState(
    private val event: SignUpEvent
) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(acceptTerms = (event as SignUpEvent.AcceptTermsChanged).accepted, error = null)
}
