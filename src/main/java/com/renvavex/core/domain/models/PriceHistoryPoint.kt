/*
 * Pairs one price with a timestamp, as a single point in a price series.
 */
package com.renvavex.core.domain.models

data class PriceHistoryPoint(
    val price: Double,
    val timestamp: Long
)
