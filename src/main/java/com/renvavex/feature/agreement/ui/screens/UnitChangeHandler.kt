/*
 * Forwards each unit text to setUnit; submit sends it in the event as it is.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class UnitChangeHandler(
    private val unitState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) = setUnit(unitState, value)
}
