package com.renvavex.feature.price_info.domain.models

// Domain models
data class PriceData(
    val id: String,
    val productId: String,
    val productName: String,
    val price: Double,
    val currency: String,
    val validFrom: Long,
    val validTo: Long?,
    val location: String,
    val productType: String,
    val description: String,
    val isPaid: Boolean,
    val downloadCount: Int,
    val isCurrent: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
