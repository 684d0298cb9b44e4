/*
 * Copies every Promotion field one for one between the domain model and its database entity in
 * both directions, with no defaults, conversions or checks.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.PromotionEntity
import com.renvavex.core.domain.models.Promotion

/**
 * Mappers for Promotion domain <-> entity.
 */
object PromotionMappers {
    /**
     * Passes the validity window, usage counts and limits through unchanged; nothing here checks
     * that validFrom precedes validTo or that usedCount stays under usageLimit.
     */
    fun toDomain(entity: PromotionEntity): Promotion = Promotion(
        id = entity.id,
        code = entity.code,
        description = entity.description,
        targetProductId = entity.targetProductId,
        targetProductName = entity.targetProductName,
        discountType = entity.discountType,
        discountValue = entity.discountValue,
        minOrderAmount = entity.minOrderAmount,
        maxDiscount = entity.maxDiscount,
        validFrom = entity.validFrom,
        validTo = entity.validTo,
        isActive = entity.isActive,
        usageLimit = entity.usageLimit,
        usedCount = entity.usedCount,
        promotionType = entity.promotionType,
        viewLimit = entity.viewLimit,
        durationDays = entity.durationDays,
        createdAt = entity.createdAt
    )

    fun toEntity(domain: Promotion): PromotionEntity = PromotionEntity(
        id = domain.id,
        code = domain.code,
        description = domain.description,
        targetProductId = domain.targetProductId,
        targetProductName = domain.targetProductName,
        discountType = domain.discountType,
        discountValue = domain.discountValue,
        minOrderAmount = domain.minOrderAmount,
        maxDiscount = domain.maxDiscount,
        validFrom = domain.validFrom,
        validTo = domain.validTo,
        isActive = domain.isActive,
        usageLimit = domain.usageLimit,
        usedCount = domain.usedCount,
        promotionType = domain.promotionType,
        viewLimit = domain.viewLimit,
        durationDays = domain.durationDays,
        createdAt = domain.createdAt
    )
}
