/*
 * Converts stored promotion rows to domain Promotion objects through PromotionMappers, and hands
 * writes and status changes straight to PromotionDao. Single lookups return null when the DAO
 * returns no row. Metrics come from combining three Flows: the DAO's active promotions, the user's
 * analytics events and the user's revenue records. The result is recomputed whenever any of those
 * Flows emits. A boost is sent over ApiService as a request built from the promotion's target
 * fields.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.PromotionDao
import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.domain.models.PromotionMetrics
import com.renvavex.core.domain.models.PromotionUsage
import com.renvavex.core.mapping.PromotionMappers
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.BroadcastBoostRequest
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The class holds no state beyond its four injected collaborators, so every result comes from
 * them.
 */
class PromotionRepositoryImpl @Inject constructor(
    private val promotionDao: PromotionDao,
    private val analyticsRepository: AnalyticsRepository,
    private val revenueRepository: RevenueRepository,
    private val apiService: ApiService
) : PromotionRepository {

    override suspend fun getPromotionById(promotionId: String): Promotion? {
        return promotionDao.getPromotionById(promotionId)?.let { PromotionMappers.toDomain(it) }
    }

    override suspend fun getPromotionByCode(code: String): Promotion? {
        return promotionDao.getPromotionByCode(code)?.let { PromotionMappers.toDomain(it) }
    }

    override fun getActivePromotions(): Flow<List<Promotion>> {
        // The cutoff Date is taken at each emission, so promotions created while the Flow is
        // collected pass it too.
        return promotionDao.getAllActivePromotions().map { entities ->
            val now = Date()
            // The range check includes both ends, so a promotion whose validTo equals the current
            // time is still shown.
            entities.filter { now in it.validFrom..it.validTo }.map { PromotionMappers.toDomain(it) }
        }
    }

    override suspend fun createPromotion(promotion: Promotion) {
        promotionDao.insertPromotion(PromotionMappers.toEntity(promotion))
    }

    override suspend fun incrementUsageCount(promotionId: String) {
        promotionDao.incrementUsageCount(promotionId)
    }

    override suspend fun updatePromotionStatus(promotionId: String, isActive: Boolean) {
        promotionDao.updatePromotionStatus(promotionId, isActive)
    }

    override suspend fun deletePromotion(promotionId: String) {
        promotionDao.deletePromotion(promotionId)
    }

    override fun getPromotionMetrics(userId: String): Flow<PromotionMetrics> {
        // Unlike getActivePromotions, the Date passed here is taken once, when this method is
        // called. combine emits nothing until each of the three Flows has emitted at least once.
        return combine(
            promotionDao.getActivePromotions(Date()),
            analyticsRepository.getEventsByUser(userId),
            revenueRepository.getUserRevenue(userId)
        ) { entities, events, revenues ->
            val usage = entities.sumOf { it.usedCount }
            
            // Open Rate: Events where action is 'opened' vs Total received
            val received = events.count { it.eventName == "notification_received" }
            val opened = events.count { it.eventName == "notification_opened" }
            // For example, 8 received and 2 opened give 25.0. Zero received gives 0.0 instead of
            // dividing by zero.
            val openRate = if (received > 0) (opened.toDouble() / received) * 100 else 0.0
            
            // Any record that has a promotion_id key counts, whatever its value, so the five
            // per-promotion sums below need not add up to this total.
            val revenue = revenues.filter { it.metadata.containsKey("promotion_id") }.sumOf { it.amount }
            
            // Usage Breakdown: top 5 promotions by usage, with revenue attributed by promotion ID
            val usageBreakdown = entities.sortedByDescending { it.usedCount }.take(5).map { entity ->
                val promoRevenue = revenues.filter { it.metadata["promotion_id"] == entity.id }.sumOf { it.amount }
                
                // With fewer than five active promotions, all of them are listed.
                // sortedByDescending is stable, so promotions with equal usage keep the DAO's
                // order.
                PromotionUsage(
                    code = entity.code,
                    usageCount = entity.usedCount,
                    revenueImpact = promoRevenue
                )
            }

            PromotionMetrics(
                totalUsage = usage,
                conversionRate = openRate,
                totalRevenueImpact = revenue,
                topPerformingPromotions = usageBreakdown
            )
        }
    }

    /**
     * The title falls back to "New Product" when the promotion has no target product name.
     */
    override suspend fun broadcastBoost(promotion: Promotion) {
        val payload = BroadcastBoostRequest(
            promotion.targetProductName,
            promotion.targetProductId,
            promotion.targetLocationName,
            promotion.targetLocationName ?: "",
            null,
            null,
            null,
            "🚀 Boosted: ${promotion.targetProductName ?: "New Product"}",
            promotion.description
        )
        // A failed broadcast is printed and swallowed, as the promotion it announces is already
        // stored and paid for; a cancellation is rethrown.
        try {
            apiService.broadcastBoost(payload)
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch, because CancellationException is an
            // Exception and would otherwise be swallowed.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
