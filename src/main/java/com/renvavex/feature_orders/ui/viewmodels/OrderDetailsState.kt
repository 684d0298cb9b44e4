/*
 * Immutable snapshot for order details, with separate loading and confirming flags and an optional
 * error message.
 */
package com.renvavex.feature_orders.ui.viewmodels

import com.renvavex.core.domain.models.Order

data class OrderDetailsState(
    val order: Order? = null,
    val isLoading: Boolean = false,
    val isConfirming: Boolean = false,
    val error: String? = null,
    val confirmationSuccess: Boolean = false
)
