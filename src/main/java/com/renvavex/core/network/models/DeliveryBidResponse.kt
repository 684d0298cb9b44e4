/*
 * Describes a delivery bid record: the DeliveryBidPayload fields plus id, delivererId and a status
 * string, each with a @Json name equal to its property name; only message may be null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryBidResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "delivererId")
    val delivererId: String,
    @Json(name = "bidAmount")
    val bidAmount: Double,
    @Json(name = "estimatedTime")
    val estimatedTime: String,
    @Json(name = "message")
    val message: String?,
    @Json(name = "status")
    val status: String
)
