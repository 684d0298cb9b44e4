/*
 * Builds lazy-list rows for support tickets, adding one SupportTicketItem per ticket whenever it
 * is invoked with a LazyListScope.
 */
package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.renvavex.feature_settings.ui.viewmodels.SupportUiState

internal class SupportTicketsItems(private val state: State<SupportUiState>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Reads state.value at each invocation, not at construction.
        scope.items(state.value.tickets) { ticket ->
            SupportTicketItem(ticket = ticket)
        }
    }
}
