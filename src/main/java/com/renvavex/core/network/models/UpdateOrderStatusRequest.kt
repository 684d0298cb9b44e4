/*
 * Request body pairing an order_id with a status string, both of which are required and non-null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateOrderStatusRequest(
    @Json(name = "order_id") val orderId: String,
    @Json(name = "status") val status: String
)
