/*
 * Forwards each quantity text to setQuantity; at submit, a value that is not an integer becomes 1.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class QuantityChangeHandler(
    private val quantityState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) = setQuantity(quantityState, value)
}
