/*
 * Copies the state with loading cleared and a fixed chat-room creation error message.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelOpenChatWithCounterparty13 : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(isLoading = false, error = "Failed to create chat room")
}
