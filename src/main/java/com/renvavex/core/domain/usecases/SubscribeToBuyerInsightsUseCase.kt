package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.BuyerInsightsSubscription
import com.renvavex.core.domain.models.BuyerInsightsTier
import com.renvavex.core.repository.BuyerInsightsRepository
import javax.inject.Inject

/**
 * Use Case: Subscribe to Buyer Insights
 * 
 * Subscribes a supplier to buyer insights for a specific product category.
 * 
 * @param supplierId The supplier subscribing for insights
 * @param category The product category to monitor
 * @param tier The subscription tier
 * @return Result containing the subscription or error
 */
class SubscribeToBuyerInsightsUseCase @Inject constructor(
    private val buyerInsightsRepository: BuyerInsightsRepository
) {
    suspend operator fun invoke(
        supplierId: String,
        category: String,
        tier: BuyerInsightsTier
    ): Result<BuyerInsightsSubscription> {
        // The repository's Result is returned unchanged. No checks are made on the inputs here.
        return buyerInsightsRepository.subscribe(supplierId, category, tier)
    }
}
