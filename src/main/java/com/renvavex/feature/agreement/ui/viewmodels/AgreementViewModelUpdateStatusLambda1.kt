package com.renvavex.feature.agreement.ui.viewmodels

/**
 * Lambda function that converts an AgreementState to a copy with updated status (loading)
 */
internal object AgreementViewModelUpdateStatusLambda1 : Function1<AgreementState, AgreementState> {
  /**
   * copy keeps errorMessage and all other fields; only isLoading is set.
   */
  override fun invoke(it: AgreementState): AgreementState =
    it.copy(isLoading = true)
}
