/*
 * Clears the shared showReportDialog state; Compose readers of that state then recompose.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.runtime.MutableState

class HideReportDialogAction(
    private val showReportDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showReportDialog.value = false
    }
}
