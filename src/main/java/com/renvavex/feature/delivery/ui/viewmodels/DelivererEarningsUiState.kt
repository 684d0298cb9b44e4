/*
 * Holds immutable earnings totals and transactions plus loading and error state, defaulting to
 * zeros, an empty list and no error.
 */
package com.renvavex.feature.delivery.ui.viewmodels

data class DelivererEarningsUiState(
    val totalEarnings: Double = 0.0,
    val pendingEscrow: Double = 0.0,
    val completedPayouts: Double = 0.0,
    val transactions: List<EarningTransaction> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
