package com.renvavex.core.database.entities

/**
 * When omitted, taxAmount is 0.0, isTaxReported false and metadata empty.
 */
data class RevenueEntity(
    val id: String,
    val userId: String,
    val type: String,
    val amount: Double,
    val date: Long,
    val taxpayerId: String? = null,
    val taxAmount: Double = 0.0,
    val isTaxReported: Boolean = false,
    val metadata: Map<String, String> = emptyMap() // Datos adicionales
)
