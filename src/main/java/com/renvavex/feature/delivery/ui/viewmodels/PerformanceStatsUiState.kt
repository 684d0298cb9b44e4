/*
 * A snapshot of the performance figures for the screen; with its defaults of zero, false and null,
 * nothing is loaded yet.
 */
package com.renvavex.feature.delivery.ui.viewmodels

data class PerformanceStatsUiState(
    val rating: Double = 0.0,
    val totalDeliveries: Int = 0,
    val successRate: Double = 0.0, // Percentage
    val onTimeRate: Double = 0.0,  // Percentage
    val totalDistanceKm: Double = 0.0,
    val isLoading: Boolean = false,
    val error: String? = null
)
