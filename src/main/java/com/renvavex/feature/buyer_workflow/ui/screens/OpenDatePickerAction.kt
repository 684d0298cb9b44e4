/*
 * Opens the date picker by setting the shared showDatePicker flag to true when invoked as a
 * no-argument callback.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState

internal class OpenDatePickerAction(
    private val showDatePicker: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        showDatePicker.value = true
    }
}
