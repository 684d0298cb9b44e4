/*
 * Only sets the shared theme dialog flag to false; no event is sent.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState

private class HideThemeDialog(
    private val showThemeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showThemeDialog.value = false
    }
}
