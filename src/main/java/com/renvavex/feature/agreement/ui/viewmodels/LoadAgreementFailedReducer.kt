/*
 * Ends loading when fetching one agreement fails, and shows the exception message, or a fixed
 * fallback when the message is null.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class LoadAgreementFailedReducer(private val e: Exception) : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(
            isLoading = false,
            error = e.message ?: "Failed to load agreement"
        )
    }
}
