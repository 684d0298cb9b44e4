/*
 * Ends loading when loading the user's agreements fails, and shows the exception message, or a
 * fixed fallback when it is null.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class LoadUserAgreementsFailedReducer(private val e: Exception) : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(
            isLoading = false,
            error = e.message ?: "Failed to load agreements"
        )
    }
}
