/*
 * Records inflow and outflow amounts against a single timestamp.
 */
package com.renvavex.core.domain.models

data class DailyMetric(
    val timestamp: Long,
    val inflow: Double,
    val outflow: Double
)
