/*
 * Clears loading and any error, and sets the escrow status to RELEASED.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelReleaseEscrow12 : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(isLoading = false, error = null, escrowStatus = EscrowStatus.RELEASED)
}
