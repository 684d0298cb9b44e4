package com.renvavex.core.domain.models

/**
 * Filter criteria for price information
 */
data class PriceInfoFilter(
    val productType: String? = null,
    val location: String? = null,
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val searchQuery: String? = null,
    val isPaid: Boolean? = null,
    val isCurrent: Boolean? = true, // Default to current only
    val minRating: Double? = null,
    val producerName: String? = null,
    val sellerName: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null
) {
    /**
     * Every factory below goes through the constructor defaults, so each result also keeps
     * isCurrent = true.
     */
    companion object {
        /**
         * Restricts to current entries only, since isCurrent defaults to true, yet hasFilters is
         * false because isCurrent is not counted.
         */
        val Default = PriceInfoFilter()

        /**
         * Create filter by location
         */
        fun byLocation(location: String): PriceInfoFilter =
            PriceInfoFilter(location = location)

        /**
         * Create filter by product type
         */
        fun byProductType(productType: String): PriceInfoFilter =
            PriceInfoFilter(productType = productType)

        /**
         * Create filter by search query
         */
        fun bySearch(query: String): PriceInfoFilter =
            PriceInfoFilter(searchQuery = query)

        /**
         * Create filter by price range
         */
        fun byPriceRange(min: Double, max: Double): PriceInfoFilter =
            PriceInfoFilter(minPrice = min, maxPrice = max)

        /**
         * Create filter by product type and location
         */
        fun byProductTypeAndLocation(productType: String, location: String): PriceInfoFilter =
            PriceInfoFilter(productType = productType, location = location)

        /**
         * Create filter for paid price info only
         */
        fun paidPriceInfo(): PriceInfoFilter =
            PriceInfoFilter(isPaid = true)

        /**
         * Create filter for current price info
         */
        fun currentPriceInfo(): PriceInfoFilter =
            PriceInfoFilter(isCurrent = true)
    }

    /**
     * Check if filter has active criteria (isCurrent is not counted)
     */
    val hasFilters: Boolean
        get() = productType != null ||
                location != null ||
                minPrice != null ||
                maxPrice != null ||
                searchQuery != null ||
                isPaid != null ||
                minRating != null ||
                producerName != null ||
                sellerName != null ||
                startDate != null ||
                endDate != null

    /**
     * Check if price range is set
     */
    val hasPriceRange: Boolean
        get() = minPrice != null || maxPrice != null

    /**
     * Create a copy with search query
     */
    fun copyWithSearch(query: String): PriceInfoFilter =
        copy(searchQuery = query.ifBlank { null })

    /**
     * Create a copy with location
     */
    fun copyWithLocation(location: String): PriceInfoFilter =
        copy(location = location.ifBlank { null })

    /**
     * Create a copy with product type
     */
    fun copyWithProductType(productType: String): PriceInfoFilter =
        copy(productType = productType.ifBlank { null })

    /**
     * Create a copy with minimum rating
     */
    fun copyWithRating(minRating: Double?): PriceInfoFilter =
        copy(minRating = minRating)

    /**
     * Create a copy with producer filter
     */
    fun copyWithProducer(producerName: String?): PriceInfoFilter =
        copy(producerName = producerName?.ifBlank { null })

    /**
     * Create a copy with seller filter
     */
    fun copyWithSeller(sellerName: String?): PriceInfoFilter =
        copy(sellerName = sellerName?.ifBlank { null })

    /**
     * Create a copy with date range
     */
    fun copyWithDateRange(start: Long?, end: Long?): PriceInfoFilter =
        copy(startDate = start, endDate = end)

    /**
     * Returns a fresh instance rather than nulling fields, so isCurrent goes back to its default
     * of true and the result equals Default. A caller wanting non-current entries too must set
     * isCurrent to null afterwards.
     */
    fun clearFilters(): PriceInfoFilter =
        PriceInfoFilter()

    /**
     * Same result as copyWithSearch with a blank query, which also maps to null.
     */
    fun clearSearch(): PriceInfoFilter =
        copy(searchQuery = null)

    fun clearLocation(): PriceInfoFilter =
        copy(location = null)

    /**
     * Resets both bounds together, so hasPriceRange is always false afterwards.
     */
    fun clearPriceRange(): PriceInfoFilter =
        copy(minPrice = null, maxPrice = null)

    fun clearProductType(): PriceInfoFilter =
        copy(productType = null)

    /**
     * Null means payment status is not a criterion; false would instead ask for unpaid entries
     * only.
     */
    fun clearPaymentStatus(): PriceInfoFilter =
        copy(isPaid = null)
}
