/*
 * Models one loan offer as a JSON object of fourteen keys, each mapped by @Json to a same-named
 * property; only bankLogo and expiresAt are nullable, and timestamps stay plain strings.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi serialises this class through LoanOfferResponseJsonAdapter
 * rather than by reflection.
 */
@JsonClass(generateAdapter = true)
data class LoanOfferResponse(
    @Json(name = "id") val id: String,
    @Json(name = "bankId") val bankId: String,
    @Json(name = "bankName") val bankName: String,
    @Json(name = "bankLogo") val bankLogo: String?,
    @Json(name = "userId") val userId: String,
    @Json(name = "agreementId") val agreementId: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "interestRate") val interestRate: Double,
    @Json(name = "termMonths") val termMonths: Int,
    @Json(name = "monthlyPayment") val monthlyPayment: Double,
    @Json(name = "totalRepayment") val totalRepayment: Double,
    @Json(name = "status") val status: String,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "expiresAt") val expiresAt: String?
)
