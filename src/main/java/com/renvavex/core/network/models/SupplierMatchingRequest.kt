/*
 * Request body for supplier matching, sent with snake_case keys; max_price is the only property
 * typed as nullable.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupplierMatchingRequest(
    @Json(name = "buyer_id") val buyerId: String,
    @Json(name = "product_type") val productType: String,
    @Json(name = "amount") val amount: Int,
    @Json(name = "delivery_place") val deliveryPlace: String,
    @Json(name = "max_price") val maxPrice: Double?
)
