/*
 * Carries a user id, product type and notification count that Moshi maps to snake_case JSON keys.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalNotificationsRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "product_type") val productType: String,
    @Json(name = "number_of_notifications") val numberOfNotifications: Int
)
