/*
 * Sets the shared editing key state to null, the same reset the save click performs.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState

internal class EditingKeyClear(private val editingKey: MutableState<String?>) : Function0<Unit> {
    override fun invoke() {
        editingKey.value = null
    }
}
