package com.renvavex.core.domain.models

/**
 * Sort options for product search.
 */
enum class ProductSortOption {
    PRICE_ASC,
    PRICE_DESC,
    DATE_ASC,
    /**
     * ProductFilters.sortBy defaults to this option when no sort is chosen.
     */
    DATE_DESC,
    DISTANCE_ASC,
    POPULARITY_DESC,
    NAME_ASC
}
