/*
 * Immutable value holding a user's search criteria, with nullable text, category, location and
 * price fields.
 */
package com.renvavex.core.domain.models

/**
 * Only zone and the two flags have defaults; id, isSaved and createdAt must always be passed.
 */
data class SearchFilter(
    val id: String,
    val userId: String,
    val query: String?,
    val category: String?,
    val region: String?,
    val zone: String? = null,
    val woreda: String?,
    val kebele: String?,
    val minPrice: Double?,
    val maxPrice: Double?,
    val purpose: String?,
    val onlyNegotiable: Boolean = false,
    val onlyWithDelivery: Boolean = false,
    val isSaved: Boolean,
    val createdAt: Long
)
