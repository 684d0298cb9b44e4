/*
 * A request body with a list of product types plus location and date strings, all declared
 * non-null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceInfoRequest(
    @Json(name = "product_types")
    val productTypes: List<String>,
    @Json(name = "location")
    val location: String,
    @Json(name = "date")
    val date: String
)
