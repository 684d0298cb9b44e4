/*
 * Pairs a buyer match alert with its rank, scores and recommendation text, and formats the scores
 * as whole percentages.
 */
package com.renvavex.core.domain.models

data class RankedSupplier(
    val alert: BuyerMatchAlert,
    val rank: Int,
    val aiScore: Double,
    val priceScore: Double,
    val ratingScore: Double,
    val deliveryScore: Double,
    val locationScore: Double,
    val recommendation: String
) {
    /**
     * Any rank of 3 or below counts as top, including zero or negative ranks.
     */
    fun isTopRecommendation(): Boolean = rank <= 3
    
    /**
     * toInt truncates, so a score of 0.876 shows as 87%.
     */
    fun getScoreBreakdown(): String = """
        Overall: ${(aiScore * 100).toInt()}%
        Price: ${(priceScore * 100).toInt()}%
        Rating: ${(ratingScore * 100).toInt()}%
        Delivery: ${(deliveryScore * 100).toInt()}%
        Location: ${(locationScore * 100).toInt()}%
    """.trimIndent()
}
