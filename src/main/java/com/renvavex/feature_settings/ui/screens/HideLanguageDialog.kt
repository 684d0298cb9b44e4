/*
 * Only sets the shared language dialog flag to false; no view model event is sent.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState

private class HideLanguageDialog(
    private val showLanguageDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLanguageDialog.value = false
    }
}
