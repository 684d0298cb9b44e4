/*
 * Copies the state with isLoading set to false and an error built from the exception's message,
 * and a null message is written as "null".
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class AgreementViewModelUpdateStatusLambda5(private val e: Exception) :
    Function1<AgreementState, AgreementState> {
  override fun invoke(it: AgreementState): AgreementState =
    it.copy(isLoading = false, error = "Failed to update agreement: ${e.message}")
}
