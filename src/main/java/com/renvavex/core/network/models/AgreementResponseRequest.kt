/*
 * Pairs an agreement id with an accepted flag that Moshi maps to JSON keys.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementResponseRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "accepted") val accepted: Boolean
)
