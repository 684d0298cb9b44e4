package com.renvavex.core.domain.models

/**
 * AI Match request model for creating a new match.
 */
data class AIMatchRequest(
    val buyerId: String,
    val supplierId: String,
    val productType: String,
    val matchScore: Double,
    val reason: String? = null
)
