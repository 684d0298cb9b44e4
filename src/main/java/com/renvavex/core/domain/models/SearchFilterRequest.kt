/*
 * Same criteria as SearchFilter but without id or createdAt; every field except userId defaults to
 * null or false, so callers set only what they use.
 */
package com.renvavex.core.domain.models

data class SearchFilterRequest(
    val userId: String,
    val query: String? = null,
    val category: String? = null,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val purpose: String? = null,
    val onlyNegotiable: Boolean = false,
    val onlyWithDelivery: Boolean = false,
    val isSaved: Boolean = false
)
