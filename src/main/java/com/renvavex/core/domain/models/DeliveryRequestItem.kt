/*
 * Immutable delivery request record; status is a plain String, and the deliverer, agreed amount
 * and estimated time are nullable.
 */
package com.renvavex.core.domain.models

data class DeliveryRequestItem(
    val id: String,
    val supplierId: String,
    val productType: String,
    val pickupLocation: String,
    val dropoffLocation: String,
    val weightKg: Double?,
    val requiredVehicleType: String?,
    val amount: Double?,
    val status: String,
    val assignedDelivererId: String?,
    val agreedAmount: Double?,
    val estimatedTime: String?
)
