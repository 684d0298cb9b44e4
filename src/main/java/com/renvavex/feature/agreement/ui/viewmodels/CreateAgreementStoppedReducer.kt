/*
 * Ends agreement creation by clearing both the loading flag and any error message.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object CreateAgreementStoppedReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(isLoading = false, error = null)
    }
}
