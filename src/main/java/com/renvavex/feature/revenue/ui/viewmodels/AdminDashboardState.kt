/*
 * Holds one immutable snapshot of the dashboard figures; the defaults describe an empty, idle
 * state with no error, as it is before any load.
 */
package com.renvavex.feature.revenue.ui.viewmodels

import com.renvavex.core.domain.models.UserType

data class AdminDashboardState(
    val totalRevenue: Double = 0.0,
    val userCounts: Map<UserType, Int> = emptyMap(),
    val totalAgreements: Int = 0,
    val recentTransactionsCount: Int = 0,
    val totalVolumeByUnit: Map<String, Double> = emptyMap(),
    val isLoading: Boolean = false,
    val error: String? = null
)
