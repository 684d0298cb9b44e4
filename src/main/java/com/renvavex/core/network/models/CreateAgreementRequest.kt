package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * quantity and unit may be omitted from JSON and default to 1 and "Unit"; id (the app's own id of
 * the agreement, which the backend files it under) may be omitted too; the other six fields are
 * required.
 */
@JsonClass(generateAdapter = true)
data class CreateAgreementRequest(
    @Json(name = "buyer_id") val buyerId: String,
    @Json(name = "supplier_id") val supplierId: String,
    @Json(name = "product_details") val productDetails: String,
    @Json(name = "quantity") val quantity: Int = 1,
    @Json(name = "unit") val unit: String = "Unit",
    @Json(name = "amount") val amount: Double,
    @Json(name = "terms") val terms: String,
    @Json(name = "delivery_details") val deliveryDetails: String,
    @Json(name = "id") val id: String? = null
)
