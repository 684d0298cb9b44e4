/*
 * Callable action that hides the exit dialog by clearing its shared flag.
 */
package com.renvavex.feature.live.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissExitDialogAction(
    private val showExitDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showExitDialog.value = false
    }
}
