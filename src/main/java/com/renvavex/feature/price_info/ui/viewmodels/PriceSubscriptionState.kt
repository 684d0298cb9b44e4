/*
 * Immutable state for the price-info subscription screen, replaced through copy calls.
 */
package com.renvavex.feature.price_info.ui.viewmodels

data class PriceSubscriptionState(
    val isSubscribed: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val paymentSuccess: Boolean = false
)
