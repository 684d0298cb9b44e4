/*
 * Immutable list-screen state, starting empty, not loading and error-free.
 */
package com.renvavex.feature.subscription.ui.viewmodels

data class SubscriptionListState(
    val subscriptions: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
