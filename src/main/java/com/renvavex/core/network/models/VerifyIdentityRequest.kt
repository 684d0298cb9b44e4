/*
 * Request body with a national ID and full name under snake_case keys, plus an optional userId.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyIdentityRequest(
    @param:Json(name = "national_id")
    val nationalId: String,
    @param:Json(name = "full_name")
    val fullName: String,
    @param:Json(name = "userId")
    val userId: String? = null,
)
