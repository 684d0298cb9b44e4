/*
 * Stops loading and reports a social signup failure; an exception without a message shows the text
 * "null".
 */
package com.renvavex.feature_auth.ui.viewmodels

/** Social signup failed with exception. */
private class SocialSignUpFailed(private val e: Exception) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(isLoading = false, error = "Social signup failed: ${e.message}")
}
