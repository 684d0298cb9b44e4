package com.renvavex.feature.revenue.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Callback that closes the manual entry dialog.
 */
internal class CloseManualEntryAction(
    private val showManualEntry: MutableState<Boolean>,
) : () -> Unit by {
    /**
     * Lowering the flag hides the dialog; nothing entered is recorded here.
     */
    showManualEntry.value = false
}
