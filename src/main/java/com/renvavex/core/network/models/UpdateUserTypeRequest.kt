/*
 * Request body that assigns a user type to a user; both fields are required strings.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserTypeRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "user_type") val userType: String
)
