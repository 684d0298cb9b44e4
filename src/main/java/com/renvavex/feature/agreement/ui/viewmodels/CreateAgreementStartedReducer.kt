/*
 * Sets loading when agreement creation begins and leaves any earlier error in place.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object CreateAgreementStartedReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(isLoading = true)
    }
}
