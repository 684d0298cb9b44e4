/*
 * Holds one category's transaction count and total amount, with all three JSON keys required and
 * named like the properties.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryStats(
    @Json(name = "category") val category: String,
    @Json(name = "transactionCount") val transactionCount: Int,
    @Json(name = "totalAmount") val totalAmount: Double
)
