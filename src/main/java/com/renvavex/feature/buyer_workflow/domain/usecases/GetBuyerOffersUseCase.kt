/*
 * Exposes a buyer's AI matches as a stream of offer lists, rebuilding the whole list each time the
 * match repository emits.
 */
package com.renvavex.feature.buyer_workflow.domain.usecases

import com.renvavex.core.repository.AIMatchRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.buyer_workflow.domain.models.BuyerOffer
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetBuyerOffersUseCase @Inject constructor(
    private val aiMatchRepository: AIMatchRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(buyerId: String): Flow<List<BuyerOffer>> {
        // Only the id, supplier id, product type, creation time and match score (carried as
        // rating) come from each match. Subscription id, supplier name, quantity, price and
        // delivery fields are filled with empty strings or zeros.
        return aiMatchRepository.getMatchesForBuyer(buyerId).map { matches ->
            matches.map { match ->
                BuyerOffer(
                    id = match.id,
                    subscriptionId = "",
                    supplierId = match.supplierId,
                    supplierName = "",
                    productType = match.productType,
                    quantity = 0,
                    price = 0.0,
                    deliveryTime = "",
                    deliveryCost = 0.0,
                    rating = match.matchScore,
                    createdAt = match.createdAt
                )
            }
        }
    }
}
