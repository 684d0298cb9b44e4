/*
 * Behaves exactly like ChangeLanguageAction: passes the picked language string to the view model
 * as a ChangeLanguage event, then clears the language dialog's visibility flag.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel

private class ChangeLanguageAltAction(
    private val viewModel: SettingsViewModel,
    private val language: String,
    private val showLanguageDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SettingsEvent.ChangeLanguage(language))
        showLanguageDialog.value = false
    }
}
