package com.renvavex.core.domain.models

/**
 * Represents all active filters the user can apply to unified product search.
 *
 * A null field means "no filter on this dimension"; boolean filters are off by default.
 */
data class ProductFilters(
    val category: String? = null,
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val locationRadius: Double? = null,
    val userLocation: Location? = null,
    val searchQuery: String? = null,
    val sortBy: ProductSortOption = ProductSortOption.DATE_DESC,
    val showOnlyInStock: Boolean = false,
    val showOnlyPromoted: Boolean = false,
    val sellerId: String? = null,
    val filterFinancing: Boolean = false,
    val filterService: Boolean = false,
    val filterDelivery: Boolean = false,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val userTypeFilter: UserType? = null
)
