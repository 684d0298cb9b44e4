package com.renvavex.feature.ai_matching.ui.screens

/**
 * Data class representing an AI supplier product match.
 */
data class SupplierMatch(
    val id: String,
    val supplierId: String,
    val supplierName: String,
    val productId: String,
    val productDetails: String,
    val price: Double,
    val matchScore: Double,
    val location: String,
    val rating: Double,
    val deliveryTime: String
)
