/*
 * Ends loading with a fixed error saying a user ID is required to load agreements.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object LoadUserAgreementsMissingUserReducer : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(isLoading = false, error = "User ID is required")
    }
}
