/*
 * Dispatches a ChangeLanguage event carrying the chosen language to the settings view model, then
 * sets the shared dialog flag to false so the language dialog closes.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel

private class ChangeLanguageAction(
    private val viewModel: SettingsViewModel,
    private val language: String,
    private val showLanguageDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SettingsEvent.ChangeLanguage(language))
        showLanguageDialog.value = false
    }
}
