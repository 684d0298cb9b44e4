/*
 * Pairs a user id with a purpose string, both required, under the JSON keys user_id and purpose.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePurposeRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "purpose") val purpose: String
)
