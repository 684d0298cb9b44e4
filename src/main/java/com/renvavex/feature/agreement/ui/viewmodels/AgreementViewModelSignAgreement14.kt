/*
 * Clears loading and sets a fixed error text for a failed signing.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelSignAgreement14 : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(isLoading = false, error = "Failed to sign agreement")
}
