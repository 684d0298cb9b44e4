/*
 * Compared with DeliveryRequestItem: no id, status or assignment fields, non-null weightKg, plus
 * optional title and body.
 */
package com.renvavex.core.domain.models

data class DeliveryRequestPayload(
    val productType: String,
    val pickupLocation: String,
    val dropoffLocation: String,
    val weightKg: Double,
    val requiredVehicleType: String?,
    val amount: Double?,
    val title: String?,
    val body: String?
)
