/*
 * Describes a delivery request in its JSON form: four required fields and four that may be null,
 * each mapped to a snake_case key through @Json.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeliveryRequestPayload(
  @Json(name = "product_type")
  val productType: String,
  @Json(name = "pickup_location")
  val pickupLocation: String,
  @Json(name = "dropoff_location")
  val dropoffLocation: String,
  @Json(name = "weight_kg")
  val weightKg: Double,
  @Json(name = "required_vehicle_type")
  val requiredVehicleType: String?,
  @Json(name = "amount")
  val amount: Double?,
  @Json(name = "title")
  val title: String?,
  @Json(name = "body")
  val body: String?,
)
