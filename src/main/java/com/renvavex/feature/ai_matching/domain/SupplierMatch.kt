/*
 * Pairs a product with its score and sorts the score into bands: high from 0.8, medium from 0.6,
 * low from 0.5.
 */
package com.renvavex.feature.ai_matching.domain

import com.renvavex.core.database.entities.ProductEntity

data class SupplierMatch(
    val product: ProductEntity,
    val matchScore: Double
) {
    val isHighMatch: Boolean
        get() = matchScore >= 0.8
    
    val isMediumMatch: Boolean
        get() = matchScore in 0.6..<0.8
    
    /**
     * A score below 0.5 falls in no band, so all three flags are false.
     */
    val isLowMatch: Boolean
        get() = matchScore in 0.5..<0.6
}
