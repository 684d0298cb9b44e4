/*
 * Callable that closes the release confirmation dialog by setting its shared visibility flag to
 * false.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class ConfirmDialogDismissAction(
    private val showReleaseDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showReleaseDialog.value = false
    }
}
