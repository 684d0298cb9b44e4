/*
 * Immutable support screen state; SupportViewModel swaps it for a copy on every change.
 */
package com.renvavex.feature_settings.ui.viewmodels

import com.renvavex.core.base.models.SupportTicket

data class SupportUiState(
    val tickets: List<SupportTicket> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
