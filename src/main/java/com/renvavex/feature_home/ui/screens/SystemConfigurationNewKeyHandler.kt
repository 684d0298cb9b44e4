/*
 * Wraps a MutableState<String> as a (String) -> Unit callback that stores each key passed in.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState

internal class SystemConfigurationNewKeyHandler(
    private val newKeyState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newKey: String) {
        newKeyState.value = newKey
    }
}
