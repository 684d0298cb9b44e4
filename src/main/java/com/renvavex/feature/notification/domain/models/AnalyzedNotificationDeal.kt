package com.renvavex.feature.notification.domain.models

import com.renvavex.core.domain.models.Notification

/**
 * Parsed, enriched, and ranked bulky notification insights.
 */
data class AnalyzedNotificationDeal(
    val notification: Notification,
    val commodityName: String,          // E.g., "Magna Teff", "Yirgacheffe Coffee"
    val quotedPrice: Double,            // Note: Price matched inside message or simulated
    val marketBenchmarkPrice: Double,   // Standard market average price
    val estimatedProfitMargin: Double,  // Absolute ETB margin
    val profitPercentage: Double,       // Relative Margin %
    val matchConfidence: Double,        // Confidence score between 0.0 and 1.0
    val rankingScore: Double,           // Weighted ranking score
    val location: String,               // Parsed target wholesale hotspot
    val supplierId: String,
    val recommendationReason: String,
    val badgeLabel: String              // E.g., "🌟 TOP PROFIT PICK", "⚡ ACTIVE TRADE MATCH"
)
