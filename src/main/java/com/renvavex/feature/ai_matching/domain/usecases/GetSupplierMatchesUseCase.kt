/*
 * Returns the repository's flow of matches for one supplier id unchanged, as the supplier-side
 * counterpart of the buyer match lookups.
 */
package com.renvavex.feature.ai_matching.domain.usecases

import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.repository.AIMatchRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSupplierMatchesUseCase @Inject constructor(private val aiMatchingService: AIMatchRepository) {
    operator fun invoke(supplierId: String): Flow<List<AIMatch>> {
        return aiMatchingService.getMatchesForSupplier(supplierId)
    }
}
