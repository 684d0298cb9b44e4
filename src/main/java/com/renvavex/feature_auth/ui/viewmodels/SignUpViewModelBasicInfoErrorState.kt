/*
 * Reducer that keeps every field but sets the basic-info validation message as the error.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal object SignUpViewModelBasicInfoErrorState : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(error = "Please fill in all basic info correctly. Ensure passwords match and phone is valid.")
}
