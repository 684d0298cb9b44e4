/*
 * Holds a user's subscription settings sent as JSON: a category list, integer limit and days
 * values, and a price info subscription flag.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPreferencesRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "categories") val categories: List<String>,
    @Json(name = "limit") val limit: Int,
    @Json(name = "days") val days: Int,
    @Json(name = "price_info_subscribed") val priceInfoSubscribed: Boolean
)
