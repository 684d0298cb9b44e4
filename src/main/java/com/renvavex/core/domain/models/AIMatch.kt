package com.renvavex.core.domain.models

/**
 * AI Match domain model.
 * Represents a potential match between a buyer and product.
 */
data class AIMatch(
    val id: String,
    val buyerId: String,
    val supplierId: String,
    val productId: String,
    val productDetails: String? = null,
    val updatedAt: String,
    val productType: String,
    val matchScore: Double,
    val reason: String? = null,
    val createdAt: Long
)
