/*
 * Maps an order-creation JSON object to Kotlin fields through Moshi-generated code; id and unit
 * may be omitted and default to null and "Unit", while the other six fields are required.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderRequest(
    @Json(name = "id") val id: String? = null,
    @Json(name = "buyer_id") val buyerId: String,
    @Json(name = "supplier_id") val supplierId: String,
    @Json(name = "product_id") val productId: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "unit") val unit: String = "Unit",
    @Json(name = "agreed_price") val agreedPrice: Double,
    @Json(name = "delivery_details") val deliveryDetails: String
)
