package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Supplier matching request with the buyer's requirements.
 */
@JsonClass(generateAdapter = true)
data class SupplierMatchingRequest(
    @Json(name = "buyerId")
    val buyerId: String,
    @Json(name = "productType")
    val productType: String,
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "deliveryPlace")
    val deliveryPlace: String,
    @Json(name = "maxPrice")
    val maxPrice: Double?,
)
