/*
 * Only sets the shared delete-account dialog flag to false, sending no event anywhere.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState

private class HideDeleteAccountDialog(
    private val showDeleteAccountDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteAccountDialog.value = false
    }
}
