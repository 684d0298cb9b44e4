/*
 * Describes one subscription in detail: its id and owning user, the product types and locations it
 * covers, its nested criteria filters, notification limits and remaining count, and whether it is
 * active. Timestamps stay raw strings; only criteria fields are nullable.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionDetailResponse(
    @Json(name = "id") val id: String,
    @Json(name = "userId") val userId: String,
    @Json(name = "type") val type: String,
    @Json(name = "productTypes") val productTypes: List<String>,
    @Json(name = "locations") val locations: List<String>,
    @Json(name = "criteria") val criteria: SubscriptionCriteria,
    @Json(name = "maxNotifications") val maxNotifications: Int,
    @Json(name = "remainingNotifications") val remainingNotifications: Int,
    @Json(name = "activeUntil") val activeUntil: String,
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "createdAt") val createdAt: String
)
