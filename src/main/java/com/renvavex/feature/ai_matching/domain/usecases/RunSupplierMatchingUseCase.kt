/*
 * Asks the remote source for buyers that suit one of a supplier's products and stores one match
 * per returned buyer, reporting the outcome as a Result. Nothing here removes earlier matches for
 * the supplier or product.
 */
package com.renvavex.feature.ai_matching.domain.usecases

import com.renvavex.core.datasource.RemoteDataSource
import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.network.ApiResponse
import com.renvavex.core.network.models.BuyerMatchResponse
import com.renvavex.core.repository.AIMatchRepository
import javax.inject.Inject

class RunSupplierMatchingUseCase @Inject constructor(
    private val remoteDataSource: RemoteDataSource,
    private val aiMatchRepository: AIMatchRepository
) {
    suspend operator fun invoke(supplierId: String, productId: String): Result<Unit> {
        return try {
            // Only the supplier and product ids are sent, with no amount, place or price filter as
            // in buyer matching.
            when (val result = remoteDataSource.findMatchingBuyers(
                supplierId = supplierId,
                productId = productId
            )) {
                is ApiResponse.Success -> {
                    // Nothing is cleared before saving, unlike buyer matching. productId also
                    // fills productDetails, and productType is always "Product".
                    val matches = result.data.map { match: BuyerMatchResponse ->
                        AIMatch(
                            id = "match_${System.currentTimeMillis()}_${match.buyer.id}",
                            buyerId = match.buyer.id,
                            supplierId = supplierId,
                            productId = productId,
                            productDetails = productId,
                            updatedAt = System.currentTimeMillis().toString(),
                            productType = "Product",
                            matchScore = match.matchScore,
                            reason = match.reasons.joinToString(", "),
                            createdAt = System.currentTimeMillis()
                        )
                    }
                    
                    // Each id joins the current millisecond with the buyer id, for example
                    // match_1700000000000_b3. createdAt and updatedAt read the clock separately,
                    // so they can differ by a millisecond, and updatedAt is stored as a string.
                    aiMatchRepository.createMatches(matches)
                    Result.success(Unit)
                }
                else -> Result.failure(Exception("Failed to find matches"))
            }
        } catch (e: Exception) {
            // An exception from the remote call, the mapping or the save comes back as a failure
            // holding that exception, while a non-success response yields a generic failure
            // message.
            Result.failure(e)
        }
    }
}
