/*
 * Holds one page of price data: its id, title, region, date, product types and list of price
 * entries, plus a paid flag and an optional download URL, each mapped to the JSON key of the same
 * name.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceInfoPage(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "productTypes") val productTypes: List<String>,
    @Json(name = "region") val region: String,
    @Json(name = "date") val date: String,
    @Json(name = "items") val items: List<PriceInfoResponse>,
    @Json(name = "isPaid") val isPaid: Boolean,
    @Json(name = "downloadUrl") val downloadUrl: String?
)
