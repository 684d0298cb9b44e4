/*
 * Callable for the dialog's confirm step that passes the current subject, description and category
 * to the create callback.
 */
package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.runtime.MutableState
import com.renvavex.core.base.models.TicketCategory

/** Creates the new ticket only once both fields contain text. */
internal class CreateTicketConfirmAction(
    private val onCreate: (String, String, TicketCategory) -> Unit,
    private val subject: MutableState<String>,
    private val description: MutableState<String>,
    private val category: MutableState<TicketCategory>,
) : () -> Unit {
    override fun invoke() {
        // Both texts need at least one non-whitespace character; for example, a subject of "  "
        // skips the callback without any signal.
        if (subject.value.isNotBlank() && description.value.isNotBlank()) {
            onCreate(subject.value, description.value, category.value)
        }
    }
}
