package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Callback that handles the dismissal of the date picker dialog by hiding it.
 */
internal class PostRequirementDatePickerDismissed(
    private val showDatePickerState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Dismissing only hides the picker and sends no date to the view model.
        showDatePickerState.value = false
    }
}
