/*
 * Clears loading and puts the exception message, or one shared fallback text, into both an ERROR
 * escrow status and error.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class AgreementViewModelReleaseEscrow13(private val e: Exception) : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(
        isLoading = false,
        escrowStatus = EscrowStatus.ERROR(e.message ?: "Failed to release escrow"),
        error = e.message ?: "Failed to release escrow"
    )
}
