/*
 * Clears loading and any error, and sets the escrow status to ACTIVE.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelSetupEscrow12 : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(isLoading = false, error = null, escrowStatus = EscrowStatus.ACTIVE)
}
