/*
 * Reducer that stores the name from a FullNameChanged event and clears the error.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal class SignUpViewModelFullNameChangedState(private val event: SignUpEvent) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(fullName = (event as SignUpEvent.FullNameChanged).name, error = null)
}
