/*
 * Sets loading when loading the user's agreements begins, leaving other fields unchanged.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object LoadUserAgreementsStartedReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(isLoading = true)
    }
}
