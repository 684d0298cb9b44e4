package com.renvavex.core.network.dto

/**
 * A product as exchanged with other clients. Timestamps are epoch millis written as strings.
 */
data class ProductDto(
    val id: String?,
    val name: String,
    val description: String,
    val price: Double,
    val quantity: Int,
    val currency: String?,
    val category: String,
    val imageUrl: String?,
    val sellerId: String,
    val sellerName: String?,
    val createdAt: String? = null,
    val updatedAt: String?,
    val isActive: Boolean?,
    val rating: Double?,
    val reviewCount: Int?,
    val isLive: Boolean?,
    val streamUrl: String?,
    val showProfileDetails: Boolean?,
    val classification: String? = null,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null
)
