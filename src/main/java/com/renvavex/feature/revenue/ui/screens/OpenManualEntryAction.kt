package com.renvavex.feature.revenue.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Callback that opens the manual entry dialog.
 */
internal class OpenManualEntryAction(
    private val showManualEntry: MutableState<Boolean>,
) : () -> Unit by {
    /**
     * Only raises the flag; readers of this state then show the dialog.
     */
    showManualEntry.value = true
}
