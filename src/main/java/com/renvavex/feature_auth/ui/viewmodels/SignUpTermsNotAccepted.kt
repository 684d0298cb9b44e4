/*
 * Sets a fixed terms error without touching loading or any entered field.
 */
package com.renvavex.feature_auth.ui.viewmodels

/** Terms not accepted. */
private object SignUpTermsNotAccepted : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(error = "Please accept terms and conditions")
}
