/*
 * Renders the save button's text from the shared state: "Saving..." while isSaving is true, "Save
 * Changes" otherwise. Reading state.value here makes the label recompose when the flag flips.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileState

internal class SaveButtonLabel(
    private val state: State<EditBusinessProfileState>
) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Text(
            text = if (state.value.isSaving) "Saving..." else "Save Changes"
        )
    }
}
