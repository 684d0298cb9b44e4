/*
 * Immutable snapshot of the route screen: waypoints, loading and optimizing flags, error text and
 * summary.
 */
package com.renvavex.feature.delivery.ui.viewmodels

data class RouteOptimizerUiState(
    val waypoints: List<Waypoint> = emptyList(),
    val isLoading: Boolean = false,
    val isOptimizing: Boolean = false,
    val error: String? = null,
    val optimizationSummary: String? = null
)
