package com.renvavex.feature_auth.ui.viewmodels

/** Signup request started: show loading and clear the error. */
private object SignUpLoading : (SignUpState) -> SignUpState {
    /**
     * Sets isLoading true; a later result or error transform clears it.
     */
    override fun invoke(it: SignUpState) =
        it.copy(isLoading = true, error = null)
}
