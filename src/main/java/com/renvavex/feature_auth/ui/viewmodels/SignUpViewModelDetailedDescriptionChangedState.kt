/*
 * Reducer that copies the description from a DetailedDescriptionChanged event and clears the
 * error; other event subtypes make the cast throw.
 */
package com.renvavex.feature_auth.ui.viewmodels

internal class SignUpViewModelDetailedDescriptionChangedState(
    private val event: SignUpEvent
) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(
            detailedDescription = (event as SignUpEvent.DetailedDescriptionChanged).description,
            error = null
        )
}
