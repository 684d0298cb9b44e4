/*
 * Converts promotions between the database entity and the domain model in both directions, copying
 * the same fifteen fields by name with no conversion or defaulting. The two functions mirror each
 * other, so a field added to both types has to be added to both functions to survive a round trip.
 */
package com.renvavex.feature.promotion.data.mapping

import com.renvavex.core.database.entities.PromotionEntity
import com.renvavex.core.domain.models.Promotion

/**
 * Extension functions to map between PromotionEntity and Promotion domain model
 */

fun PromotionEntity.toDomain(): Promotion {
    // Builds a new Promotion from the stored row; nullable values such as minOrderAmount pass
    // through unchanged, so null stays null.
    return Promotion(
        id = id,
        code = code,
        description = description,
        targetProductId = targetProductId,
        targetProductName = targetProductName,
        discountType = discountType,
        discountValue = discountValue,
        minOrderAmount = minOrderAmount,
        maxDiscount = maxDiscount,
        validFrom = validFrom,
        validTo = validTo,
        isActive = isActive,
        usageLimit = usageLimit,
        usedCount = usedCount,
        createdAt = createdAt
    )
}

fun Promotion.toEntity(): PromotionEntity {
    return PromotionEntity(
        id = id,
        code = code,
        description = description,
        targetProductId = targetProductId,
        targetProductName = targetProductName,
        discountType = discountType,
        discountValue = discountValue,
        minOrderAmount = minOrderAmount,
        maxDiscount = maxDiscount,
        validFrom = validFrom,
        validTo = validTo,
        isActive = isActive,
        usageLimit = usageLimit,
        usedCount = usedCount,
        createdAt = createdAt
    )
}
