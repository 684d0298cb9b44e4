/*
 * Does what ChangeThemeAction does: wraps the theme string in a ChangeTheme event for the view
 * model, then resets the theme dialog's shared visibility flag to false.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel

private class ChangeThemeAltAction(
    private val viewModel: SettingsViewModel,
    private val theme: String,
    private val showThemeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SettingsEvent.ChangeTheme(theme))
        showThemeDialog.value = false
    }
}
