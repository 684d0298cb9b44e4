package com.renvavex.core.domain.models

/**
 * Request model for price information
 */
data class PriceInfoRequest(
    val productId: String,
    val productName: String,
    val price: Double,
    val currency: String = "ETB",
    val validFrom: Long,
    val validTo: Long? = null,
    val location: String,
    val productType: String,
    val description: String,
    val isPaid: Boolean = false,
    val rating: Double? = null,
    val producerName: String? = null,
    val sellerName: String? = null
)
