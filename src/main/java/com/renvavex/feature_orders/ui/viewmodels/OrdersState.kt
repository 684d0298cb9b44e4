/*
 * Immutable order-list state whose defaults give an empty, idle, non-supplier screen without
 * error.
 */
package com.renvavex.feature_orders.ui.viewmodels

import com.renvavex.core.domain.models.Order

data class OrdersState(
    val orders: List<Order> = emptyList(),
    val isLoading: Boolean = false,
    val isSupplier: Boolean = false,
    val error: String? = null
)
