/*
 * Composes row content from the isVerifyingFayda flag of a SettingsState captured at construction,
 * so updated state needs a new instance to show.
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

// Button content: a spinner while verification runs, otherwise the label.
private class FaydaButtonLabel(private val state: SettingsState) {
    /**
     * As a RowScope extension operator, it can be called as label() inside any RowScope, such as
     * button content.
     */
    @Composable
    operator fun RowScope.invoke() {
        if (state.isVerifyingFayda) {
            // Sized at 18 dp with a 2 dp stroke and tinted onPrimary from the current
            // MaterialTheme.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp
            )
        } else {
            // Shown whenever isVerifyingFayda is false.
            Text("Verify with Fayda")
        }
    }
}
