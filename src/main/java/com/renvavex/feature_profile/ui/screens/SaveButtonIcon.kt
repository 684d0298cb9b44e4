/*
 * Picks the save button's icon from the shared state's isSaving flag: a tinted progress spinner
 * while saving, otherwise the Save icon. Because state.value is read during composition, the icon
 * switches whenever isSaving changes.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Save
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileState

internal class SaveButtonIcon(
    private val state: State<EditBusinessProfileState>
) {
    @Composable
    operator fun invoke() {
        // A spinner replaces the save icon while the profile is being saved
        if (state.value.isSaving) {
            // Matches the 24 dp default Material icon size, so swapping in the spinner keeps the
            // button's layout steady.
            androidx.compose.material3.CircularProgressIndicator(
                modifier = androidx.compose.ui.Modifier.size(24.dp),
                color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimaryContainer
            )
        } else {
            androidx.compose.material3.Icon(
                imageVector = androidx.compose.material.icons.Icons.Default.Save,
                contentDescription = "Save"
            )
        }
    }
}
