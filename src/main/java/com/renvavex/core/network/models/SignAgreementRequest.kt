/*
 * Holds the agreement and user identifiers sent as a JSON body, under snake_case keys.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignAgreementRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "user_id") val userId: String
)
