/*
 * Response with a token and a status string, both required and read from same-named JSON keys.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyIdentityResponse(
    @param:Json(name = "token")
    val token: String,
    @param:Json(name = "status")
    val status: String,
)
