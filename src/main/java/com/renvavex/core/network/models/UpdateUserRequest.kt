/*
 * Request body for updating a user's profile; each field is nullable, so any subset may be sent.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserRequest(
    @Json(name = "name") val name: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "profile_image") val profileImage: String?
)
