package com.renvavex.core.domain.models

/**
 * ملخص أرباح الموصل.
 */
data class DelivererEarnings(
    val totalEarnings: Double,
    val deliveriesCount: Int,
    val history: List<Order>
)
