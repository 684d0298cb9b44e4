/*
 * Reducer that stores the password from a PasswordChanged event and clears the error message.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal class SignUpViewModelPasswordChangedState(private val event: SignUpEvent) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(password = (event as SignUpEvent.PasswordChanged).password, error = null)
}
