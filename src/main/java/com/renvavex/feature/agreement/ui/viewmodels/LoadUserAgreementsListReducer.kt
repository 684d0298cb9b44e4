/*
 * Replaces the stored agreements with the given list and, in the same step, ends loading and
 * clears any error, so each emission leaves a clean state.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

internal class LoadUserAgreementsListReducer(private val agreementsList: List<Agreement>) : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(agreements = agreementsList, isLoading = false, error = null)
    }
}
