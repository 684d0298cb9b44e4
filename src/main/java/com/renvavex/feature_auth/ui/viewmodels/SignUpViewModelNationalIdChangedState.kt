/*
 * Reducer that stores the id from a NationalIdChanged event and clears the error.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal class SignUpViewModelNationalIdChangedState(private val event: SignUpEvent) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(nationalId = (event as SignUpEvent.NationalIdChanged).id, error = null)
}
