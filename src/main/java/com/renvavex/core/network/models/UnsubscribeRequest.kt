/*
 * Request body naming a user and a subscription type, sent as user_id and subscription_type.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsubscribeRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "subscription_type") val subscriptionType: String
)
