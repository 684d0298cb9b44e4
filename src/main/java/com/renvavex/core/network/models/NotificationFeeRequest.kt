/*
 * Request body carrying a user id and a notification count, serialized under snake_case keys.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationFeeRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "number_of_notifications") val numberOfNotifications: Int,
)
