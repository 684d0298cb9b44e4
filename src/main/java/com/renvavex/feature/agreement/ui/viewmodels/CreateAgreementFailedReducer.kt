/*
 * Ends loading with a fixed creation-failure message. Unlike the exception variant, it holds no
 * exception, so no detail is shown.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object CreateAgreementFailedReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(
            isLoading = false,
            error = "Failed to create agreement"
        )
    }
}
