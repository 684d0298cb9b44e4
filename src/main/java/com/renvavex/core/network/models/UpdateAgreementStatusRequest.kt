/*
 * Request body that pairs an agreement id with a new status string, sent as agreement_id and
 * status.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAgreementStatusRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "status") val status: String
)
