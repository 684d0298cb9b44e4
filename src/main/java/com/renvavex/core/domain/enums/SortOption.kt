package com.renvavex.core.domain.enums

/**
 * RELEVANCE has no direction; every other name ends in its direction.
 */
enum class SortOption {
    RELEVANCE,
    DATE_DESC,      // Newest First
    DATE_ASC,       // Oldest First
    PRICE_ASC,      // Cheapest First
    PRICE_DESC,     // Most Expensive First
    RATING_DESC,    // Highest Rated
    DISTANCE_ASC    // Nearest First
}
