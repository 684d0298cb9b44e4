/*
 * Clears loading and sets error to the exception's message, falling back to fixed text when it is
 * null.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class AgreementViewModelSignAgreement15(private val e: Exception) : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(
        isLoading = false,
        error = e.message ?: "Failed to sign agreement"
    )
}
