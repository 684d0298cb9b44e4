/*
 * Product search request body. query is required, and every other filter is optional and defaults
 * to null when absent from the JSON.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSearchRequest(
    val query: String,
    val category: String? = null,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val isService: Boolean? = null,
    val purpose: String? = null
)
