package com.renvavex.core.domain.models

/**
 * A price band from min to max, both inclusive.
 */
data class PriceRange(
    val min: Double,
    val max: Double
)
