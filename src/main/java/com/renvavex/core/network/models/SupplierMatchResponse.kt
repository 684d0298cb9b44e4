/*
 * Match result pairing a supplier user and a product with a numeric score and a list of reasons,
 * all read from JSON keys named like the properties.
 */
package com.renvavex.core.network.models

import com.renvavex.core.ProductResponse
import com.renvavex.core.UserResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupplierMatchResponse(
    @Json(name = "supplier") val supplier: UserResponse,
    @Json(name = "product") val product: ProductResponse,
    @Json(name = "matchScore") val matchScore: Double,
    @Json(name = "reasons") val reasons: List<MatchReason>
)
