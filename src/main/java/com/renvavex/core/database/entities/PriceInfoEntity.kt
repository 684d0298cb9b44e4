package com.renvavex.core.database.entities

/**
 * Pricing and product metadata.
 */
data class PriceInfoEntity(
    val id: String,
    val productId: String,
    val productName: String,
    val basePrice: Double = 0.0,
    val taxAmount: Double = 0.0,
    val price: Double,
    val currency: String,
    val validFrom: Long,
    val validTo: Long?,
    val location: String,
    val productType: String,
    val description: String,
    val isPaid: Boolean = false,
    val downloadCount: Int = 0,
    val isCurrent: Boolean = false,
    val rating: Double? = null,
    val producerName: String? = null,
    val sellerName: String? = null,
    val createdAt: Long,
    val updatedAt: Long
)
