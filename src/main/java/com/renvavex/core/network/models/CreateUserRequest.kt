/*
 * Holds the fields sent to create a user and maps each property to its snake_case JSON key; only
 * phoneNumber and purchasePurpose may be null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserRequest(
    @Json(name = "id")
    val id: String,

    @Json(name = "email")
    val email: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "phone_number")
    val phoneNumber: String?,

    @Json(name = "user_type")
    val userType: String,

    @Json(name = "purchase_purpose")
    val purchasePurpose: String?
)
