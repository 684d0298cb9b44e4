/*
 * Passes each initial payment percent text unchanged to setInitialPaymentPercent; submit parses it
 * and defaults to 25.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class InitialPaymentPercentChangeHandler(
    private val initialPaymentPercentState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) = setInitialPaymentPercent(initialPaymentPercentState, value)
}
