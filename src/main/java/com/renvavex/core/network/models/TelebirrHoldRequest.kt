/*
 * Request body with a user id, an agreement id and a Double amount, serialized under snake_case
 * keys by a generated Moshi adapter.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TelebirrHoldRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "amount") val amount: Double
)
