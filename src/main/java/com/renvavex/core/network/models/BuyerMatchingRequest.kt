/*
 * Pairs a required supplier id with a required product id, serialized under the snake_case keys
 * supplier_id and product_id.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyerMatchingRequest(

    @Json(name = "supplier_id")
    val supplierId: String,

    @Json(name = "product_id")
    val productId: String,
)
