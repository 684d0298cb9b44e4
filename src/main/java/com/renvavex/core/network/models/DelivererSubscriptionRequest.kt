/*
 * Holds a user_id plus an optional list of vehicle types and a maximum capacity in kilograms,
 * mapped to snake_case JSON names.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DelivererSubscriptionRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "vehicle_types")
    val vehicleTypes: List<String>?,
    @Json(name = "max_capacity_kg")
    val maxCapacityKg: Double?
)
