/*
 * Carries a required user_id, region and amount and optional zone, woreda and kebele, each mapped
 * to its snake_case JSON key.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearbyNotificationSubscriptionRequest(
  @Json(name = "user_id")
  val userId: String,
  @Json(name = "region")
  val region: String,
  @Json(name = "zone")
  val zone: String?,
  @Json(name = "woreda")
  val woreda: String?,
  @Json(name = "kebele")
  val kebele: String?,
  @Json(name = "amount")
  val amount: Double,
)
