/*
 * Passes each new deferred payment days text, unparsed, to setDeferredPaymentDays; submit later
 * falls back to 15.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class DeferredPaymentDaysChangeHandler(
    private val deferredPaymentDaysState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) = setDeferredPaymentDays(deferredPaymentDaysState, value)
}
