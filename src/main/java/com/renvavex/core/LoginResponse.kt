/*
 * Carries an access token, a refresh token, a long expires_in value and a nested UserResponse; all
 * four JSON keys are required.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "user") val user: UserResponse
)
