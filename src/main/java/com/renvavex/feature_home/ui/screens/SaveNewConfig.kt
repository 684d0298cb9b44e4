/*
 * Saves the add form's key and value through the view model, then clears both fields and hides the
 * dialog.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_home.ui.viewmodels.SystemConfigurationViewModel

internal class SaveNewConfig(private val viewModel: SystemConfigurationViewModel, private val newKey: MutableState<String>, private val newValue: MutableState<String>, private val showAddDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // A blank key such as "  " does nothing, so the fields and dialog stay as they were;
        // otherwise both texts are trimmed before saving.
        if (newKey.value.isNotBlank()) {
            viewModel.saveConfig(newKey.value.trim(), newValue.value.trim())
            newKey.value = ""
            newValue.value = ""
            showAddDialog.value = false
        }
    }
}
