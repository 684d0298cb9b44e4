/*
 * Clears loading and sets error to the exception's message, or a fixed fallback when that message
 * is null.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class AgreementViewModelOpenChatWithCounterparty15(private val e: Exception) : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(
        isLoading = false,
        error = e.message ?: "Failed to open chat"
    )
}
