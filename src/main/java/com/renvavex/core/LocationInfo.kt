/*
 * Holds one place as a required region, optional zone, woreda and kebele, nullable coordinates and
 * an active flag, each under an identically named JSON key.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfo(
    @Json(name = "region") val region: String,
    @Json(name = "zone") val zone: String? = null,
    @Json(name = "woreda") val woreda: String? = null,
    @Json(name = "kebele") val kebele: String? = null,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "isActive") val isActive: Boolean
)
