package com.renvavex.core.domain.models

/**
 * عرض يقدمه موصل على الطلب أثناء عملية المزاد.
 */
data class DeliveryBidItem(
    val id: String,
    val delivererId: String,
    val bidAmount: Double,
    val estimatedTime: String,
    val message: String?,
    val status: String
)
