package com.renvavex.feature_auth.ui.viewmodels

/**
 * Pre-fill name and email from social auth and start loading.
 * [googleName] is the name from Google.
 */
private class SocialSignUpPrefill(
    private val googleName: String?,
    private val googleEmail: String?
) : (SignUpState) -> SignUpState {

    /**
     * A null or blank value keeps the existing field, so " " from Google never overwrites a typed
     * name.
     */
    override fun invoke(it: SignUpState) = it.copy(
        fullName = googleName?.takeIf { n -> n.isNotBlank() } ?: it.fullName,
        email = googleEmail?.takeIf { e -> e.isNotBlank() } ?: it.email,
        isLoading = true,
        error = null,
        isGoogleSignUp = true,
    )
}
