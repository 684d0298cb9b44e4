/*
 * Names one agreement and the bank ids to share it with, mapped by Moshi to JSON keys.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementShareRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "bank_ids") val bankIds: List<String>
)
