package com.renvavex.core.domain.models

/**
 * Only month is a var, so it can be reassigned after construction.
 */
data class DemandForecast(
    var month: String,
    val predictedBuyerCount: Int,     // Compradores estimados para el mes
    val confidenceScore: Float        // ¿Qué tan seguro está el algoritmo de esto?
)
