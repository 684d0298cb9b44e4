/*
 * Request body for a payment, with user id, amount and purpose all required under the JSON keys
 * shown.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "purpose") val purpose: String,
)
