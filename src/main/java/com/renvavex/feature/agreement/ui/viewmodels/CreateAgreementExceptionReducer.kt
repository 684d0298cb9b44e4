/*
 * Ends loading after agreement creation throws, and shows the exception message, or a fixed
 * fallback when that message is null.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class CreateAgreementExceptionReducer(private val e: Exception) : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(
            isLoading = false,
            error = e.message ?: "Failed to create agreement"
        )
    }
}
