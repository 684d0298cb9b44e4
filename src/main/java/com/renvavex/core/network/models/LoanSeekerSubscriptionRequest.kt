/*
 * Subscription payload for a loan seeker: the two lists are required, while max_amount is nullable
 * and may be absent from the JSON.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoanSeekerSubscriptionRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "loan_types")
    val loanTypes: List<String>,
    @Json(name = "locations")
    val locations: List<String>,
    @Json(name = "max_amount")
    val maxAmount: Double?
)
