/*
 * Returns a copy of the given AgreementState with isLoading set to false.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal object AgreementViewModelUpdateStatusLambda4 : Function1<AgreementState, AgreementState> {
  override fun invoke(it: AgreementState): AgreementState =
    it.copy(isLoading = false)
}
