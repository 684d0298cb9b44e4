/*
 * Hands out the repository's stream of active promotions unchanged, so callers see each list the
 * repository emits.
 */
package com.renvavex.feature.promotion.domain.usecases

import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.repository.PromotionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetActivePromotionsUseCase @Inject constructor(
    private val promotionRepository: PromotionRepository
) {
    /**
     * Returns the Flow itself; results arrive only as it is collected.
     */
    operator fun invoke(): Flow<List<Promotion>> {
        return promotionRepository.getActivePromotions()
    }
}
