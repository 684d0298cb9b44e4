/*
 * Records a failed escrow cancellation. Loading stops, and the exception message, or a fixed
 * fallback when it is null, fills both the escrow ERROR status and the error text.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class CancelEscrowFailedReducer(private val e: Exception) : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(
            isLoading = false,
            escrowStatus = EscrowStatus.ERROR(e.message ?: "Failed to cancel escrow"),
            error = e.message ?: "Failed to cancel escrow"
        )
    }
}
