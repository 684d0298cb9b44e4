package com.renvavex.core.domain.models

/**
 * No range is enforced on confidence; any Double is accepted.
 */
data class ConsultationResult(
    val recommendedServiceId: String,
    val confidence: Double,
    val suggestions: List<String>
)
