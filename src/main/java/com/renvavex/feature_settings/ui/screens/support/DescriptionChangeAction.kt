package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.runtime.MutableState

/** Mirrors the ticket-description text field into the dialog state. */
internal class DescriptionChangeAction(
    private val description: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Keeps text untrimmed; blank descriptions are rejected only when confirming.
        description.value = it
    }
}
