/*
 * Request body for promoting a product; the three id fields may be left out and default to null,
 * while promotion_type and duration must be supplied.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPromotionRequest(
    @Json(name = "product_id") val productId: String? = null,       // nullable
    @Json(name = "user_id") val userId: String? = null,             // nullable
    @Json(name = "product_type") val productType: String? = null,   // nullable
    @Json(name = "promotion_type") val promotionType: String,
    @Json(name = "duration") val duration: Int
)
