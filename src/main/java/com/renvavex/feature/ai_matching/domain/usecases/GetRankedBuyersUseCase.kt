/*
 * Passes a product id to the repository and returns its flow of ranked buyer matches as is,
 * without sorting or filtering anything here.
 */
package com.renvavex.feature.ai_matching.domain.usecases

import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.repository.AIMatchRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRankedBuyersUseCase @Inject constructor(
    private val aiMatchRepository: AIMatchRepository
) {
    operator fun invoke(productId: String): Flow<List<AIMatch>> =
        aiMatchRepository.getRankedBuyersForProduct(productId)
}
