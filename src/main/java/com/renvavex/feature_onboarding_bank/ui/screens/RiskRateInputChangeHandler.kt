/*
 * Writes each edited rate text into the rateInput state holder, so later reads of it see the
 * latest text.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.runtime.MutableState

@Suppress("FunctionCyclomaticComplexity", "FunctionName")
internal class RiskRateInputChangeHandler(
    private val rateInput: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        rateInput.value = it
    }
}
