/*
 * Immutable snapshot of the subscription screen, whose defaults describe the start: no
 * subscriptions, no load running and no error.
 */
package com.renvavex.feature.subscription.ui

import com.renvavex.core.domain.models.Subscription

data class SubscriptionState(
    val subscriptions: List<Subscription> = emptyList(),
    val hasUsedFreeTrial: Boolean = false,
    val isSubscriptionCreated: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null
)
