/*
 * Immutable UI snapshot for revenue analytics: a transaction list, a loading flag and an optional
 * error message.
 */
package com.renvavex.feature.revenue.ui.viewmodels

import com.renvavex.core.domain.models.Revenue

data class RevenueAnalyticsState(
    val transactions: List<Revenue> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
