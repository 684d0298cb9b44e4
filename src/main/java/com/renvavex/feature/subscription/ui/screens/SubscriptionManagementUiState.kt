/*
 * Holds the subscription management screen's loading flag and optional error message.
 */
package com.renvavex.feature.subscription.ui.screens

data class SubscriptionManagementUiState(
    val isLoading: Boolean = false,
    val error: String? = null
)
