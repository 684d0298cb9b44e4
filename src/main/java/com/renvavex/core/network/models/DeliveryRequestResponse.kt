package com.renvavex.core.network.models

/**
 * A delivery request as the backend returns it. Any nullable field may be absent.
 */
data class DeliveryRequestResponse(
    val id: String,
    val supplierId: String,
    val productType: String,
    val pickupLocation: String,
    val dropoffLocation: String,
    val weightKg: Double? = null,
    val requiredVehicleType: String? = null,
    val amount: Double? = null,
    val status: String,
    val assignedDelivererId: String? = null,
    val agreedAmount: Double? = null,
    val estimatedTime: String? = null
)
