/*
 * Converts between AIMatchEntity storage rows and AIMatch domain models in both directions. Each
 * field is copied by name with no conversion. A field added to either class must be mapped in both
 * functions, or a round trip through storage will not carry it.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.AIMatchEntity
import com.renvavex.core.domain.models.AIMatch

fun AIMatchEntity.toDomain(): AIMatch {
    return AIMatch(
        id = this.id,
        buyerId = this.buyerId,
        supplierId = this.supplierId,
        productId = this.productId,
        productDetails = this.productDetails,
        updatedAt = this.updatedAt,
        productType = this.productType,
        matchScore = this.matchScore,
        reason = this.reason,
        createdAt = this.createdAt
    )
}

fun AIMatch.toEntity(): AIMatchEntity {
    return AIMatchEntity(
        id = this.id,
        buyerId = this.buyerId,
        supplierId = this.supplierId,
        productType = this.productType,
        productId = this.productId,
        productDetails = this.productDetails,
        matchScore = this.matchScore,
        reason = this.reason,
        updatedAt = this.updatedAt,
        createdAt = this.createdAt
    )
}
