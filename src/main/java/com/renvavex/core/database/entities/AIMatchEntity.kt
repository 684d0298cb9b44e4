package com.renvavex.core.database.entities

/**
 * Entidad para guardar los resultados del matching IA.
 */
data class AIMatchEntity(
    val id: String,
    val buyerId: String,
    val supplierId: String,
    val productId: String,
    val productDetails: String?,
    val updatedAt: String,
    val productType: String,
    val matchScore: Double,
    val reason: String?,
    val createdAt: Long
)
