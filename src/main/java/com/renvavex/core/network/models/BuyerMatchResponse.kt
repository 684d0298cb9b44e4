/*
 * Holds one match result: a buyer, the product criteria, a Double score and a list of reasons.
 * None of the four can be null.
 */
package com.renvavex.core.network.models

import com.renvavex.core.ProductCriteria
import com.renvavex.core.UserResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyerMatchResponse(
    @Json(name = "buyer")
    val buyer: UserResponse,

    @Json(name = "productCriteria")
    val productCriteria: ProductCriteria,

    @Json(name = "matchScore")
    val matchScore: Double,

    @Json(name = "reasons")
    val reasons: List<MatchReason>
)
