/*
 * Carries a subscription request body in which user_id, product_types, location and date are
 * required, while quantity and delivery_means may be null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceInfoSubscriptionRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "product_types") val productTypes: List<String>,
    @Json(name = "location") val location: String,
    @Json(name = "date") val date: String,
    @Json(name = "quantity") val quantity: Int?,
    @Json(name = "delivery_means") val deliveryMeans: String?
)
