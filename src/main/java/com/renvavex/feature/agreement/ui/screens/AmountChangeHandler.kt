/*
 * Forwards each new amount text to setAmount with the held state; parsing happens at submit.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class AmountChangeHandler(
    private val amountState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) = setAmount(amountState, value)
}
