/*
 * Reducer that stores the phone from a PhoneChanged event and clears the error.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal class SignUpViewModelPhoneChangedState(private val event: SignUpEvent) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(phone = (event as SignUpEvent.PhoneChanged).phone, error = null)
}
