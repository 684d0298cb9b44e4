package com.renvavex.core.domain.models

/**
 * جسم العرض الذي يقدمه الموصل.
 */
data class DeliveryBidPayload(
    val bidAmount: Double,
    val estimatedTime: String,
    val message: String?
)
