/*
 * Writes each edited string straight into the shared interest-rate input, without parsing or
 * checking it.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.runtime.MutableState

internal class LoanRequestInterestRateAction(
    private val interestRateInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) { interestRateInput.value = it }
}
