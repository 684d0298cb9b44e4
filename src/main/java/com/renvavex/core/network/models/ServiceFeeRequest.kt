/*
 * Request body with a required user_id string and a numeric amount.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceFeeRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "amount") val amount: Double
)
