/*
 * Holds subscription preference settings and is mapped to JSON by a Moshi-generated adapter. The
 * first four properties are non-null, so they must be present, while the last four are nullable
 * and may be null.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPreferences(
    @Json(name = "subscribedCategories") val subscribedCategories: List<String>,
    @Json(name = "notificationLimit") val notificationLimit: Int,
    @Json(name = "notificationDays") val notificationDays: Int,
    @Json(name = "priceInfoSubscription") val priceInfoSubscription: Boolean,
    @Json(name = "productCriteria") val productCriteria: ProductCriteria?,
    @Json(name = "activeUntil") val activeUntil: String?,
    @Json(name = "maxPrice") val maxPrice: Double?,
    @Json(name = "minQuantity") val minQuantity: Int?
)
