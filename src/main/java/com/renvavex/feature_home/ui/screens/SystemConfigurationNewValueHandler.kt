/*
 * Wraps a MutableState<String> as a (String) -> Unit callback that stores each value passed in.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState

internal class SystemConfigurationNewValueHandler(
    private val newValueState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        newValueState.value = newValue
    }
}
