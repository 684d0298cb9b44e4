/*
 * Holds one financing request in the JSON shape, mapping snake_case keys to properties.
 * agreementId, term, bankInterestRate and createdAt may be null; the other fields are required.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinancingRequestDto(
    @Json(name = "id") val id: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "agreement_id") val agreementId: String?,
    @Json(name = "amount") val amount: Double,
    @Json(name = "loan_purpose") val loanPurpose: String,
    @Json(name = "term") val term: Int?,
    @Json(name = "status") val status: String,
    @Json(name = "bank_interest_rate") val bankInterestRate: Double?,
    @Json(name = "created_at") val createdAt: String?
)
