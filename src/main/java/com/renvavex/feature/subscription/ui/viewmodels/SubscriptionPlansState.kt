/*
 * State for the plans screen, replaced as a whole by copy on each update.
 */
package com.renvavex.feature.subscription.ui.viewmodels

data class SubscriptionPlansState(
    val plans: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
