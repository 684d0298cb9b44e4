/*
 * Sets a fixed validation message and leaves loading and every entered field unchanged.
 */
package com.renvavex.feature_auth.ui.viewmodels

/** Missing required signup fields. */
private object SignUpFieldsMissing : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(error = "Please check all fields and try again")
}
