/*
 * Asks the remote source for suppliers that fit a buyer's criteria and, on success, replaces that
 * buyer's stored matches with matches built from the response. The outcome is reported as a
 * Result: a non-success response and any thrown Exception both come back as failures instead of
 * propagating to the caller.
 */
package com.renvavex.feature.ai_matching.domain.usecases

import com.renvavex.core.datasource.RemoteDataSource
import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.network.ApiResponse
import com.renvavex.core.network.models.SupplierMatchResponse
import com.renvavex.core.repository.AIMatchRepository
import javax.inject.Inject

class RunBuyerMatchingUseCase @Inject constructor(
    private val remoteDataSource: RemoteDataSource,
    private val aiMatchRepository: AIMatchRepository
) {
    /**
     * The amount of 100 and the city are fixed here. criteria is sent as the product type and
     * also stored as each match's product type.
     */
    suspend operator fun invoke(buyerId: String, criteria: String): Result<Unit> {
        return try {
            // maxPrice is passed as null, so no price cap goes into the request.
            when (val result = remoteDataSource.findMatchingSuppliers(
                buyerId = buyerId,
                productType = criteria,
                amount = 100,
                deliveryPlace = "Addis Ababa",
                maxPrice = null
            )) {
                is ApiResponse.Success -> {
                    // Clear previous matches
                    aiMatchRepository.clearBuyerMatches(buyerId)
                    
                    // Old matches are cleared before this list is built and saved, so if mapping
                    // or createMatches throws, the buyer is left with no matches and the call
                    // returns failure. A null product name becomes "Unknown Product", and reasons
                    // ["price", "distance"] become "price, distance".
                    val matches = result.data.map { match: SupplierMatchResponse ->
                        AIMatch(
                            id = "match_${System.currentTimeMillis()}_${match.product.id}",
                            buyerId = buyerId,
                            supplierId = match.supplier.id,
                            productId = match.product.id,
                            productDetails = match.product.name ?: "Unknown Product",
                            updatedAt = System.currentTimeMillis().toString(),
                            productType = criteria,
                            matchScore = match.matchScore,
                            reason = match.reasons.joinToString(", "),
                            createdAt = System.currentTimeMillis()
                        )
                    }
                    
                    // All mapped matches are saved in one call, so a response with no suppliers
                    // still clears the buyer's old matches and leaves none in their place.
                    aiMatchRepository.createMatches(matches)
                    Result.success(Unit)
                }
                else -> Result.failure(Exception("Failed to find matches"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
