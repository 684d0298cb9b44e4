package com.renvavex.core.domain.models

/**
 * جسم الطلب لتفعيل اشتراك الموصل.
 */
data class DelivererSubscriptionRequest(
    val userId: String,
    val vehicleTypes: List<String>?,
    val maxCapacityKg: Double?
)
