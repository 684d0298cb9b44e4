/*
 * Sends a DeleteAccount event to the settings view model and changes no dialog state itself.
 */
package com.renvavex.feature_settings.ui.screens

import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel

private class DeleteAccountAction(
    private val viewModel: SettingsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SettingsEvent.DeleteAccount)
    }
}
