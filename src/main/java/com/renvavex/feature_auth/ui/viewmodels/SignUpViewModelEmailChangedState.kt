/*
 * Reducer that stores the email from an EmailChanged event and clears the error.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal class SignUpViewModelEmailChangedState(private val event: SignUpEvent) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(email = (event as SignUpEvent.EmailChanged).email, error = null)
}
