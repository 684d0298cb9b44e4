/*
 * Marks the escrow as cancelled in the agreement state. It ends loading and clears any error, and
 * keeps every other field.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object CancelEscrowCancelledReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(
            isLoading = false,
            error = null,
            escrowStatus = EscrowStatus.CANCELLED
        )
    }
}
