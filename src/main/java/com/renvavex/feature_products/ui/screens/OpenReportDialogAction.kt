/*
 * Targets the product for reporting and shows the report dialog.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.runtime.MutableState

class OpenReportDialogAction(
    private val reportTarget: MutableState<String>,
    private val showReportDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // ReportSubmitAction compares against this exact string.
        reportTarget.value = "PRODUCT"
        showReportDialog.value = true
    }
}
