/*
 * Models agreement state carried as JSON; the two Boolean flags cannot be null, while the document
 * URL, hold amount, loan amount and loan term may be.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementStatus(
    @Json(name = "hasAgreement") val hasAgreement: Boolean,
    @Json(name = "agreementDocumentUrl") val agreementDocumentUrl: String?,
    @Json(name = "telebirrHoldAmount") val telebirrHoldAmount: Double?,
    @Json(name = "bankLoanRequested") val bankLoanRequested: Boolean,
    @Json(name = "loanAmount") val loanAmount: Double?,
    @Json(name = "loanTerm") val loanTerm: String?
)
