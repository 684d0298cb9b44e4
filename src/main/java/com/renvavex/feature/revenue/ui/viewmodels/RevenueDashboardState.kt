/*
 * Immutable snapshot of the revenue dashboard figures, with zero amounts and no error by default.
 */
package com.renvavex.feature.revenue.ui.viewmodels

data class RevenueDashboardState(
    val totalRevenue: Double = 0.0,
    val pendingPayouts: Double = 0.0,
    val netBalance: Double = 0.0,
    val isLoading: Boolean = false,
    val error: String? = null
)
