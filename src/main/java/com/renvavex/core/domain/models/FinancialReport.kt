package com.renvavex.core.domain.models

/**
 * netBalance is passed in, not derived from the totals. totalTaxAmount and dailyTrend default to
 * zero and empty.
 */
data class FinancialReport(
    val userId: String,
    val period: String,

    // Totales Generales
    val totalSpent: Double,           // Lo que has pagado
    val totalEarned: Double,          // Lo que has cobrado
    val totalTaxAmount: Double = 0.0,         // Total de impuestos del periodo
    val netBalance: Double,

    // Desglose por tipo de transacción
    val breakdown: Map<TransactionType, Double>,

    val transactions: List<FinancialTransaction>, // La lista de movimientos detallada

    // Tendencia diaria
    val dailyTrend: List<DailyMetric> = emptyList()
)
