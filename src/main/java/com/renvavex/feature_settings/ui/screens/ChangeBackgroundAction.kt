/*
 * Sends the chosen background string to the settings view model as a ChangeBackground event, then
 * hides the background dialog by writing false to its shared Compose state flag.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel

private class ChangeBackgroundAction(
    private val viewModel: SettingsViewModel,
    private val bg: String,
    private val showBackgroundDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SettingsEvent.ChangeBackground(bg))
        showBackgroundDialog.value = false
    }
}
