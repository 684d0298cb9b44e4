/*
 * Holds the support tickets list, a loading flag and an optional error message.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.domain.models.UserReport

data class SupportTicketsUiState(
    val tickets: List<UserReport> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
