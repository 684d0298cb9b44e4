/*
 * Saves the edited value for a fixed key through the view model, then sets the editing key to
 * null.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_home.ui.viewmodels.SystemConfigurationViewModel

internal class SystemConfigurationSaveClick(private val viewModel: SystemConfigurationViewModel, private val key: String, private val editingValue: MutableState<String>, private val editingKey: MutableState<String?>) : Function0<Unit> {
    override fun invoke() {
        // The value is saved as typed, without the trimming the add form applies.
        viewModel.saveConfig(key, editingValue.value)
        editingKey.value = null
    }
}
