/*
 * Clears loading and sets a fixed error saying the user is not logged in.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelSignAgreement12 : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(isLoading = false, error = "User not logged in")
}
