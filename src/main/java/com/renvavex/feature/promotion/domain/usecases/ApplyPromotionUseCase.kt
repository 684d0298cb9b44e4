/*
 * Records one use of a promotion by having the repository increment its usage count.
 */
package com.renvavex.feature.promotion.domain.usecases

import com.renvavex.core.repository.PromotionRepository
import javax.inject.Inject

class ApplyPromotionUseCase @Inject constructor(
    private val promotionRepository: PromotionRepository
) {
    /**
     * Does no validity or usage-limit check of its own.
     */
    suspend operator fun invoke(promotionId: String) {
        promotionRepository.incrementUsageCount(promotionId)
    }
}
