/*
 * Hands the selected theme string to the settings view model as a ChangeTheme event, and
 * afterwards writes false to the shared state flag that shows the theme dialog.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel

private class ChangeThemeAction(
    private val viewModel: SettingsViewModel,
    private val theme: String,
    private val showThemeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SettingsEvent.ChangeTheme(theme))
        showThemeDialog.value = false
    }
}
