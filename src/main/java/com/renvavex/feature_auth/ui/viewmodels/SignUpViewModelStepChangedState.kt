/*
 * Reducer that moves to the given step number, with no range check, and clears the error.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal class SignUpViewModelStepChangedState(private val step: Int) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(currentStep = step, error = null)
}
