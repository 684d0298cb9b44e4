/*
 * Sets the selected user type and clears the error; any other event type throws
 * ClassCastException.
 */
package com.renvavex.feature_auth.ui.viewmodels

private class OnEventUserType(private val event: SignUpEvent) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(userType = (event as SignUpEvent.UserTypeSelected).userType, error = null)
}
