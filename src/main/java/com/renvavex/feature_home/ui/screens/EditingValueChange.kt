/*
 * Stores each new string in the shared editing value, which the save click later passes to
 * saveConfig.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState

internal class EditingValueChange(private val editingValue: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        editingValue.value = it
    }
}
