/*
 * Clears both loading and error, leaving every other field as it was.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelSignAgreement13 : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(isLoading = false, error = null)
}
