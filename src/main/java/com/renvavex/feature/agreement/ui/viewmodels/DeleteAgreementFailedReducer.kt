/*
 * Ends loading after a failed delete and appends the exception message to a fixed prefix, so a
 * message of timeout gives "Failed to delete agreement: timeout".
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class DeleteAgreementFailedReducer(private val e: Exception) : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(
            isLoading = false,
            error = "Failed to delete agreement: ${e.message}"
        )
    }
}
