/*
 * Holds one user's order and rating statistics from a response. Its JSON keys are camelCase and
 * equal the property names, unlike the snake_case keys of the request models. Counts are Int
 * values, while totals, averages and rates are Double values.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so a value must be supplied for each one.
 */
@JsonClass(generateAdapter = true)
data class UserStatsResponse(
    @Json(name = "userId") val userId: String,
    @Json(name = "totalOrders") val totalOrders: Int,
    @Json(name = "completedOrders") val completedOrders: Int,
    @Json(name = "pendingOrders") val pendingOrders: Int,
    @Json(name = "cancelledOrders") val cancelledOrders: Int,
    @Json(name = "totalTransactions") val totalTransactions: Double,
    @Json(name = "averageRating") val averageRating: Double,
    @Json(name = "totalRatings") val totalRatings: Int,
    @Json(name = "responseRate") val responseRate: Double,
    @Json(name = "onTimeDeliveryRate") val onTimeDeliveryRate: Double,
    @Json(name = "completionRate") val completionRate: Double,
)
