/*
 * Reducer that removes the current error message and leaves all other fields unchanged.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal object SignUpViewModelClearErrorState : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(error = null)
}
