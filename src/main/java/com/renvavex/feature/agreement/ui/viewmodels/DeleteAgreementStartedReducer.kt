/*
 * Sets loading when an agreement delete begins, while every other field, including the error,
 * stays as it is.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object DeleteAgreementStartedReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(isLoading = true)
    }
}
