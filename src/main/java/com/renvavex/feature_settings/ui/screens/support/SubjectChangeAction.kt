package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.runtime.MutableState

/** Mirrors the ticket-subject text field into the dialog state. */
internal class SubjectChangeAction(
    private val subject: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Stores text untrimmed; blankness is checked only when confirming.
        subject.value = it
    }
}
