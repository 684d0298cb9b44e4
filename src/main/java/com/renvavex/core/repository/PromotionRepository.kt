/*
 * Declares the promotion data contract, with no implementation here. getActivePromotions and
 * getPromotionMetrics return flows that callers collect, while the other methods are suspend calls
 * for a single lookup or write.
 */
package com.renvavex.core.repository

import kotlinx.coroutines.flow.Flow

interface PromotionRepository {
    public abstract fun getActivePromotions(): Flow<List<com.renvavex.core.domain.models.Promotion>>

    /**
     * This lookup and the one by code both return a nullable Promotion, so callers must handle a
     * miss.
     */
    public abstract suspend fun getPromotionById(promotionId: String): com.renvavex.core.domain.models.Promotion?

    public abstract suspend fun getPromotionByCode(code: String): com.renvavex.core.domain.models.Promotion?

    public abstract suspend fun createPromotion(promotion: com.renvavex.core.domain.models.Promotion)

    public abstract suspend fun deletePromotion(promotionId: String)

    public abstract suspend fun updatePromotionStatus(promotionId: String, isActive: Boolean)

    public abstract suspend fun incrementUsageCount(promotionId: String)

    public abstract fun getPromotionMetrics(userId: String): Flow<com.renvavex.core.domain.models.PromotionMetrics>

    public abstract suspend fun broadcastBoost(promotion: com.renvavex.core.domain.models.Promotion)
}
