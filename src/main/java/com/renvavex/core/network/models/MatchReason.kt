/*
 * One factor behind a match: a category string, a text description and a numeric weight, each
 * mapped to the JSON key of the same name.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchReason(
    @Json(name = "type")
    val type: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "weight")
    val weight: Double
)
