/*
 * Holds the totals for a system analytics screen, plus loading and error fields; every count
 * defaults to zero.
 */
package com.renvavex.feature_home.ui.viewmodels

data class SystemAnalyticsUiState(
    val totalUsers: Int = 0,
    val buyerCount: Int = 0,
    val supplierCount: Int = 0,
    val bankCount: Int = 0,
    val delivererCount: Int = 0,
    val totalProducts: Int = 0,
    val totalTransactions: Int = 0,
    val totalLogEvents: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null
)
