/*
 * The price range for one product type, with snake_case JSON keys. Nothing here checks that
 * min_price ≤ average_price ≤ max_price.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceInfoProduct(
    @Json(name = "product_type")
    val productType: String,
    @Json(name = "min_price")
    val minPrice: Double,
    @Json(name = "max_price")
    val maxPrice: Double,
    @Json(name = "average_price")
    val averagePrice: Double,
    @Json(name = "unit")
    val unit: String
)
