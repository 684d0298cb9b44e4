/*
 * Holds a partial product update in which every field may be null, serialized under the JSON keys
 * given in its annotations.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProductRequest(
    @Json(name = "name") val name: String?,
    @Json(name = "price") val price: Double?,
    @Json(name = "quantity") val quantity: Int?,
    @Json(name = "status") val status: String?
)
