/*
 * Turns on loading when escrow cancellation starts, leaving the error and escrow status unchanged.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object CancelEscrowInProgressReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(isLoading = true)
    }
}
