/*
 * Holds product filter criteria sent as JSON. Every field is nullable, so each criterion can be
 * left null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFilterRequest(
    @Json(name = "categories") val categories: List<String>?,
    @Json(name = "region") val region: String?,
    @Json(name = "min_amount") val minAmount: Int?,
    @Json(name = "max_amount") val maxAmount: Int?,
    @Json(name = "purpose") val purpose: String?
)
