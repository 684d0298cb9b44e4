/*
 * Inbox screen state; the defaults mean not loading, no notifications and no error.
 */
package com.renvavex.feature.buyer_workflow.ui

import com.renvavex.core.domain.models.Notification

data class BuyerNotificationInboxUiState(
    val isLoading: Boolean = false,
    val notifications: List<Notification> = emptyList(),
    val error: String? = null
)
