/*
 * Matches DismissFaydaDialog step for step: the dialog's visibility flag is set to false before
 * the ClearFaydaFeedback event reaches the settings view model.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel

private class DismissFaydaDialogAlt(
    private val viewModel: SettingsViewModel,
    private val showFaydaDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showFaydaDialog.value = false
        viewModel.onEvent(SettingsEvent.ClearFaydaFeedback)
    }
}
