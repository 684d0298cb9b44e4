package com.renvavex.feature_auth.ui.viewmodels

/** Update confirm password and clear the error. @property event Confirm password change event. */
private class OnEventConfirmPassword(private val event: SignUpEvent) : (SignUpState) -> SignUpState {
    /**
     * Accepts only SignUpEvent.ConfirmPasswordChanged; any other event throws ClassCastException
     * here.
     */
    override fun invoke(it: SignUpState) =
        it.copy(confirmPassword = (event as SignUpEvent.ConfirmPasswordChanged).confirm, error = null)
}
