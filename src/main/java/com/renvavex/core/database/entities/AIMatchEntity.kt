package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entidad para guardar los resultados del matching IA.
 */
@Entity(tableName = "ai_matches")
data class AIMatchEntity(
    @PrimaryKey val id: String,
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
