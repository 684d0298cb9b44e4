/*
 * Clears loading and sets a fixed error saying the agreement was not found.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelPurchaseAiAssist12 : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(isLoading = false, error = "AI Assist Failed: Agreement not found")
}
