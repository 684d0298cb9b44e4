/*
 * Returns the repository's buyer match flow for a buyer id unchanged; it behaves like
 * FindBuyerMatchesUseCase, which calls the same repository method.
 */
package com.renvavex.feature.ai_matching.domain.usecases

import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.repository.AIMatchRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBuyerMatchesUseCase @Inject constructor(private val aiMatchingService: AIMatchRepository) {
    operator fun invoke(buyerId: String): Flow<List<AIMatch>> {
        return aiMatchingService.getMatchesForBuyer(buyerId)
    }
}
