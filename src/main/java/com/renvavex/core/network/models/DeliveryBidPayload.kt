/*
 * Carries a bid's amount, its estimated time and an optional message; each @Json name is the same
 * as its Kotlin property name.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryBidPayload(
    @Json(name = "bidAmount")
    val bidAmount: Double,
    @Json(name = "estimatedTime")
    val estimatedTime: String,
    @Json(name = "message")
    val message: String?
)
