/*
 * State for the subscription screen, replaced as a whole by copy on each update.
 */
package com.renvavex.feature.subscription.ui.viewmodels

data class SubscriptionScreenState(
    val activeSubscription: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
