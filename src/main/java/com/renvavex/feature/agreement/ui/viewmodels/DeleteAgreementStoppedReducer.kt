/*
 * Clears only the loading flag after a delete, so any error already set is kept.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object DeleteAgreementStoppedReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(isLoading = false)
    }
}
