package com.renvavex.core.domain.models

/**
 * No range is enforced on confidence; any Double is accepted.
 */
data class ConsultationResult(
    val recommendedServiceId: String,
    val confidence: Double,
    val suggestions: List<String>,
    // The recommended catalogue listing's category and price; empty and 0.0 when no listing is recommended.
    val recommendedCategory: String = "",
    val recommendedPrice: Double = 0.0
)
