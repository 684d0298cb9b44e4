package com.renvavex.feature.agreement.ui.viewmodels

/**
 * Only sets loading; the previously shown agreement stays until the result arrives.
 */
internal object LoadAgreementStartedReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(isLoading = true)
    }
}
