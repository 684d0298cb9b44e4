package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request payload for downloading price information.
 */
@JsonClass(generateAdapter = true)
data class PriceInfoDownloadRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "page_id")
    val pageId: String
)
