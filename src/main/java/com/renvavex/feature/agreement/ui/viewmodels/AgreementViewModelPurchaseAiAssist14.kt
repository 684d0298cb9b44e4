/*
 * Clears loading, marks AI assist as paid and stores the given report as the analysis result.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class AgreementViewModelPurchaseAiAssist14(private val report: String) : (AgreementState) -> AgreementState {

    override fun invoke(it: AgreementState): AgreementState = it.copy(
        isLoading = false,
        isAiAssistedPaid = true,
        aiAnalysisResult = report
    )
}
