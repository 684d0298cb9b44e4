/*
 * Exposes the repository's match stream for one buyer id as a callable object, adding no filtering
 * or mapping of its own.
 */
package com.renvavex.feature.ai_matching.domain.usecases

import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.repository.AIMatchRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FindBuyerMatchesUseCase @Inject constructor(
    private val aiMatchRepository: AIMatchRepository
) {
    operator fun invoke(buyerId: String): Flow<List<AIMatch>> =
        aiMatchRepository.getMatchesForBuyer(buyerId)
}
