/*
 * Only sets the shared background dialog flag to false; no view model event is sent.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState

private class HideBackgroundDialog(
    private val showBackgroundDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBackgroundDialog.value = false
    }
}
