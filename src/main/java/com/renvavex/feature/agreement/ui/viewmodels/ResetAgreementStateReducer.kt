/*
 * Clears only the error message, while the loading flag, agreements and selections stay unchanged.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object ResetAgreementStateReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(error = null)
    }
}
