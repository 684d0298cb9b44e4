/*
 * Request body for a supplier subscription, with each property mapped to a snake_case JSON key;
 * the price bounds and quantity may be null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * unit falls back to "Unit" when it is left out, and the adapter applies the same default.
 */
@JsonClass(generateAdapter = true)
data class SupplierSubscriptionRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "product_types") val productTypes: List<String>,
    @Json(name = "locations") val locations: List<String>,
    @Json(name = "min_price") val minPrice: Double?,
    @Json(name = "max_price") val maxPrice: Double?,
    @Json(name = "quantity") val quantity: Int?,
    @Json(name = "unit") val unit: String = "Unit"
)
