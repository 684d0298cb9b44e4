/*
 * Holds one rating record read from JSON whose keys match the property names; the generated Moshi
 * adapter accepts null only for comments and the three aspect scores, failing on a null or missing
 * value elsewhere.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingResponse(
    @Json(name = "id") val id: String,
    @Json(name = "orderId") val orderId: String,
    @Json(name = "raterId") val raterId: String,
    @Json(name = "raterName") val raterName: String,
    @Json(name = "ratedUserId") val ratedUserId: String,
    @Json(name = "ratedUserName") val ratedUserName: String,
    @Json(name = "rating") val rating: Int,
    @Json(name = "comments") val comments: String?,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "productQuality") val productQuality: Int?,
    @Json(name = "deliveryTime") val deliveryTime: Int?,
    @Json(name = "communication") val communication: Int?
)
