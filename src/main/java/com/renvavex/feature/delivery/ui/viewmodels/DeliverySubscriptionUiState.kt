/*
 * Immutable payment status for a delivery subscription: loading, success and an optional error.
 */
package com.renvavex.feature.delivery.ui.viewmodels

data class DeliverySubscriptionUiState(
    val isLoading: Boolean = false,
    val paymentSuccess: Boolean = false,
    val error: String? = null
)
