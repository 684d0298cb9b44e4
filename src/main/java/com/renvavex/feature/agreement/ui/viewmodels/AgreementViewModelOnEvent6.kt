/*
 * Copies the agreement state with its selected agreement cleared to null.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelOnEvent6 : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(selectedAgreement = null)
}
