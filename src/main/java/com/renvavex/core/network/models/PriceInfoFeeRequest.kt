/*
 * A request body that holds a user_id string and a number_of_pages integer, both declared
 * non-null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceInfoFeeRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "number_of_pages")
    val numberOfPages: Int
)
