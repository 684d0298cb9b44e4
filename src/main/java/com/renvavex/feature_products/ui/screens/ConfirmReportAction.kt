/*
 * Forwards the current reason and description to a confirm callback.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.runtime.MutableState

class ConfirmReportAction(
    private val onConfirm: (String, String) -> Unit,
    private val reason: MutableState<String>,
    private val description: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Values are read at invoke time, not at construction.
        onConfirm(reason.value, description.value)
    }
}
