/*
 * Copies the agreement state with isLoading set to true, nothing else changed.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelReleaseEscrow11 : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(isLoading = true)
}
