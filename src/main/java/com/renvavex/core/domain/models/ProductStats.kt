package com.renvavex.core.domain.models

/**
 * Product and listing statistics
 */
data class ProductStats(
    val totalProducts: Int = 0,
    val activeListings: Int? = null,
    val savedProducts: Int? = null,
    val totalViews: Int? = null,
    val averagePrice: Double? = null,
    val pendingDeliveries: Int? = null,
    val servicesNeeded: Int? = null
)
