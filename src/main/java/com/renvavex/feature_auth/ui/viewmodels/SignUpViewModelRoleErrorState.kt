/*
 * Reducer that sets the error asking the user to pick a role.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal object SignUpViewModelRoleErrorState : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(error = "Please select a user role to continue")
}
