/*
 * Callable that sets the shared dialog flag to true so the create-ticket dialog shows; it never
 * hides the dialog.
 */
package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.runtime.MutableState

/** Opens the create-ticket dialog. */
internal class ShowCreateDialogAction(
    private val showCreateDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCreateDialog.value = true
    }
}
