/*
 * Holds a subscription record whose snake_case JSON keys map to camelCase properties through Json
 * annotations, with an adapter generated by Moshi. The Date fields need a Date adapter registered
 * on the Moshi instance.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SubscriptionResponse(
    @Json(name = "id") val id: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "plan_type") val planType: String,
    @Json(name = "status") val status: String,
    @Json(name = "start_date") val startDate: Date,
    @Json(name = "end_date") val endDate: Date,
    @Json(name = "is_auto_renew") val isAutoRenew: Boolean,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "price") val price: Double,
    @Json(name = "currency") val currency: String
)
