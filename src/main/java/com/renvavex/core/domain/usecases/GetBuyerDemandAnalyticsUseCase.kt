/*
 * Passes a category and an optional region straight to the buyer insights repository and returns
 * its analytics flow unchanged.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.BuyerDemandAnalytics
import com.renvavex.core.repository.BuyerInsightsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Use case to get buyer demand analytics
 */
class GetBuyerDemandAnalyticsUseCase @Inject constructor(
    private val buyerInsightsRepository: BuyerInsightsRepository
) {
    operator fun invoke(
        category: String,
        region: String? = null
    ): Flow<BuyerDemandAnalytics?> {
        // A null region is forwarded as is, and the flow may emit null.
        return buyerInsightsRepository.getDemandAnalytics(category, region)
    }
}
