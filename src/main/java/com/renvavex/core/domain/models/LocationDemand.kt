/*
 * Per-location demand summary: buyer count plus average quantity and price.
 */
package com.renvavex.core.domain.models

data class LocationDemand(
    val locationName: String,
    val buyerCount: Int,
    val averageQuantity: Double,
    val averagePrice: Double
)
