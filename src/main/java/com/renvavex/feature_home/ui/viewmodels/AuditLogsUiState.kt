/*
 * Immutable screen state holding analytics log entries, search text, a loading flag and an
 * optional error.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.database.entities.AnalyticsEntity

data class AuditLogsUiState(
    val logs: List<AnalyticsEntity> = emptyList(),
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val error: String? = null
)
