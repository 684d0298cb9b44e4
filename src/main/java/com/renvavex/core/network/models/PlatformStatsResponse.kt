/*
 * Holds platform-wide statistics read from a JSON object through Moshi, with each property tied to
 * a JSON key of the same name.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null with no default, so decoding fails when any key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class PlatformStatsResponse(
    @Json(name = "totalUsers") val totalUsers: Int,
    @Json(name = "totalBuyers") val totalBuyers: Int,
    @Json(name = "totalSuppliers") val totalSuppliers: Int,
    @Json(name = "totalBanks") val totalBanks: Int,
    @Json(name = "activeAgreements") val activeAgreements: Int,
    @Json(name = "completedAgreements") val completedAgreements: Int,
    @Json(name = "dailyTransactions") val dailyTransactions: Double,
    @Json(name = "monthlyTransactions") val monthlyTransactions: Double,
    @Json(name = "successRate") val successRate: Double,
    @Json(name = "averageResponseTime") val averageResponseTime: Double,
    @Json(name = "topCategories") val topCategories: List<CategoryStats>
)
