/*
 * Request body that carries one required agreement id under the key agreement_id.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseTelebirrRequest(
    @Json(name = "agreement_id") val agreementId: String
)
