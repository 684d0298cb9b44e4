/*
 * Composes row content from the isDeletingAccount flag of a SettingsState that is fixed when the
 * instance is built.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.feature_settings.ui.viewmodels.SettingsState

// Button content: a spinner while deletion runs, otherwise the label.
private class DeleteAccountLabel(private val state: SettingsState) {
    /**
     * As a RowScope extension operator, it can be called as label() from inside any RowScope, such
     * as a button's content.
     */
    @Composable
    operator fun RowScope.invoke() {
        // The state is captured once, so a changed state shows up only through a new instance.
        if (state.isDeletingAccount) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp))
        } else {
            Text("Delete", color = MaterialTheme.colorScheme.error)
        }
    }
}
