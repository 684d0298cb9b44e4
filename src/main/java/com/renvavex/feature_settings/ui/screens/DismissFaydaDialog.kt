/*
 * Closes the Fayda dialog by writing false to its shared flag first, and only then sends a
 * ClearFaydaFeedback event to the settings view model.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel

private class DismissFaydaDialog(
    private val viewModel: SettingsViewModel,
    private val showFaydaDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showFaydaDialog.value = false
        viewModel.onEvent(SettingsEvent.ClearFaydaFeedback)
    }
}
