/*
 * Clears loading and sets error from the Result's exception message, or a fixed fallback when
 * either is absent.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class AgreementViewModelOpenChatWithCounterparty14(private val result: Result<*>) : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(
        isLoading = false,
        error = result.exceptionOrNull()?.message ?: "Failed to open chat"
    )
}
