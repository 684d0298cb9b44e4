/*
 * Orders in optimized sequence, with total time and distance held as text.
 */
package com.renvavex.core.domain.models

data class RouteOptimizationResult(
    val optimizedRoute: List<Order>,
    val estimatedTotalTime: String,
    val estimatedTotalDistance: String
)
