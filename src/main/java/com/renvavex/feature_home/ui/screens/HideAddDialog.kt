/*
 * Sets the add-dialog flag to false; the top-bar add button sets it back to true.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState

internal class HideAddDialog(private val showAddDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showAddDialog.value = false
    }
}
