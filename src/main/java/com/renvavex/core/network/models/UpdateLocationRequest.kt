/*
 * Carries a location update in which user_id and region are required, while zone, woreda, kebele,
 * latitude and longitude may be null or absent in JSON.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateLocationRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "region") val region: String,
    @Json(name = "zone") val zone: String?,
    @Json(name = "woreda") val woreda: String?,
    @Json(name = "kebele") val kebele: String?,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?
)
