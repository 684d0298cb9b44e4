/*
 * Reads both input states at the moment it is invoked and sends them to the view model as one
 * VerifyFayda event.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_settings.ui.viewmodels.SettingsEvent
import com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel

private class VerifyFaydaAction(
    private val viewModel: SettingsViewModel,
    private val faydaFinInput: MutableState<String>,
    private val faydaNameInput: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Arguments go FIN first, then name, exactly as typed, with no trimming or empty check
        // here.
        viewModel.onEvent(
            SettingsEvent.VerifyFayda(
                faydaFinInput.value,
                faydaNameInput.value
            )
        )
    }
}
