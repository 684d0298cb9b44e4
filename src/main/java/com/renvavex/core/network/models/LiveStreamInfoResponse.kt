/*
 * Holds the stream URL and the stream key, read from JSON keys with the same names and no
 * renaming.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveStreamInfoResponse(
  @Json(name = "streamUrl") val streamUrl: String,
  @Json(name = "streamKey") val streamKey: String,
)
