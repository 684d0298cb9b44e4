/*
 * A vehicle belonging to ownerId, with capacity in kilograms, available and without a maintenance
 * date by default.
 */
package com.renvavex.core.domain.models

data class Vehicle(
    val id: String,
    val ownerId: String,
    val model: String,
    val licensePlate: String,
    val type: VehicleType,
    val capacityKg: Double,
    val fuelType: String,
    val isAvailable: Boolean = true,
    val lastMaintenanceDate: Long? = null
)
