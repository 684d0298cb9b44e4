package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Generic paginated response wrapper
 */
@JsonClass(generateAdapter = true)
data class PaginationResponse<T>(
    @Json(name = "data") val data: List<T>,
    @Json(name = "total") val total: Int,
    @Json(name = "page") val page: Int,
    @Json(name = "per_page") val perPage: Int,
    @Json(name = "total_pages") val totalPages: Int,
    @Json(name = "has_next") val hasNext: Boolean,
    @Json(name = "has_prev") val hasPrev: Boolean,
)
