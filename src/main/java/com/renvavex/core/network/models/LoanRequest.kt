/*
 * Immutable loan application payload that Moshi maps to and from a JSON object, using a snake_case
 * key for each of its five fields.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoanRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "term")
    val term: Int,
    @Json(name = "loan_purpose")
    val loanPurpose: String
)
