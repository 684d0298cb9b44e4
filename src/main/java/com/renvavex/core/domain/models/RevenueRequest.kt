/*
 * Input for recording revenue; date defaults to now in epoch milliseconds, metadata to empty.
 */
package com.renvavex.core.domain.models

data class RevenueRequest(
    val userId: String,
    val type: String,
    val amount: Double,
    val date: Long = System.currentTimeMillis(),
    val metadata: Map<String, String> = emptyMap()
)
