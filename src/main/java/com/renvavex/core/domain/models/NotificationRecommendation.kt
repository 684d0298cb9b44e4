/*
 * Recommends how many notifications to buy, and computes the cost, revenue and confidence label
 * again on every access.
 */
package com.renvavex.core.domain.models

data class NotificationRecommendation(
    val recommendedCount: Int,
    val reasoning: String,
    val expectedROI: Double,
    val estimatedResponses: Int,
    val confidence: Double,
    val categoryAverage: Int,
    val priceFactorAdjustment: String
) {
    val costEstimate: Double
        get() = recommendedCount * 5.0 // 5.0 per notification
    
    /**
     * expectedROI is a percentage: 10 notifications cost 50.0, so an ROI of 200 gives 100.0.
     */
    val expectedRevenue: Double
        get() = costEstimate * (expectedROI / 100)
    
    val confidenceLevel: String
        get() = when {
            confidence >= 0.8 -> "High Confidence"
            confidence >= 0.6 -> "Medium Confidence"
            else -> "Low Confidence"
        }
}
