/*
 * Dismiss action that sets the shared showAddDialog flag to false and touches no other state.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.runtime.MutableState

private class HideAddDialogAction(
    private val showAddDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAddDialog.value = false
    }
}
