/*
 * Parses the current rate text and calls onProposeRate only when it is a positive number.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.text.toDoubleOrNull

@Suppress("FunctionCyclomaticComplexity", "FunctionName")
internal class RiskRateSubmitHandler(
    private val onProposeRate: (Double) -> Unit,
    private val rateInput: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Text such as "abc" parses to null and "-2.5" fails the positive check, so both are
        // silently ignored.
        rateInput.value.toDoubleOrNull()?.let { rate ->
            if (rate > 0.0) onProposeRate(rate)
        }
    }
}
