/*
 * Copies the agreement state with isLoading set to false, nothing else changed.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelOpenChatWithCounterparty12 : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(isLoading = false)
}
