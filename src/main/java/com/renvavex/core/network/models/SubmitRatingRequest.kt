/*
 * Carries a rating for an order: who rates whom, an integer score, a rating type and optional
 * comments, all under snake_case JSON keys.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitRatingRequest(
    @Json(name = "order_id") val orderId: String,
    @Json(name = "rater_id") val raterId: String,
    @Json(name = "rated_user_id") val ratedUserId: String,
    @Json(name = "rating") val rating: Int,
    @Json(name = "comments") val comments: String?,
    @Json(name = "rating_type") val ratingType: String
)
