package com.renvavex.feature_auth.ui.viewmodels

/** Network error during signup. @property e Exception. */
private class SignUpNetworkError(private val e: Exception) : (SignUpState) -> SignUpState {
    /**
     * A null exception message still shows, as "Network error: null".
     */
    override fun invoke(it: SignUpState) =
        it.copy(isLoading = false, error = "Network error: ${e.message}")
}
