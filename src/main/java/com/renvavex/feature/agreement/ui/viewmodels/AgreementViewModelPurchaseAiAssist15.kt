/*
 * Clears loading and sets a prefixed error text, where a null exception message appears as the
 * word null.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class AgreementViewModelPurchaseAiAssist15(private val e: Exception) : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(isLoading = false, error = "AI Assist Failed: ${e.message}")
}
