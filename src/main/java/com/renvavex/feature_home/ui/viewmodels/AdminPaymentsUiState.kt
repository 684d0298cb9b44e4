/*
 * Immutable state for the admin payments screen: the filtered transactions, the search text,
 * status counts, completed volume, a loading flag and an optional error.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.database.entities.PaymentTransactionEntity

data class AdminPaymentsUiState(
    val transactions: List<PaymentTransactionEntity> = emptyList(),
    val searchQuery: String = "",
    val totalVolume: Double = 0.0,
    val successfulCount: Int = 0,
    val pendingCount: Int = 0,
    val failedCount: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null
)
