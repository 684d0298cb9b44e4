/*
 * Holds one price entry for a product type, region and date, with the average, minimum and maximum
 * prices as Double, a unit, a source count, a trend string and a last-updated string, each read
 * from the JSON key of the same name.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceInfoResponse(
    @Json(name = "id") val id: String,
    @Json(name = "productType") val productType: String,
    @Json(name = "region") val region: String,
    @Json(name = "date") val date: String,
    @Json(name = "averagePrice") val averagePrice: Double,
    @Json(name = "minPrice") val minPrice: Double,
    @Json(name = "maxPrice") val maxPrice: Double,
    @Json(name = "unit") val unit: String,
    @Json(name = "sourceCount") val sourceCount: Int,
    @Json(name = "trend") val trend: String,
    @Json(name = "lastUpdated") val lastUpdated: String
)
