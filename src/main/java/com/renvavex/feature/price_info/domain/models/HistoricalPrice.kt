/*
 * One recorded price point; volume is optional and defaults to null.
 */
package com.renvavex.feature.price_info.domain.models

data class HistoricalPrice(
    val price: Double,
    val timestamp: Long,
    val volume: Int? = null
)
