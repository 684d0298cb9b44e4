/*
 * Reducer that sets the error asking for region, zone and woreda.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal object SignUpViewModelLocationErrorState : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(error = "Please select your Region, Zone and Woreda")
}
