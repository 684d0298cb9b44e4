/*
 * Streams a user's active subscriptions as buyer-side models, converting every item with
 * toBuyerSubscription on each emission. An empty repository list maps to an empty list.
 */
package com.renvavex.feature.buyer_workflow.domain.usecases

import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.feature.buyer_workflow.domain.models.BuyerSubscription
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetBuyerSubscriptionsUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) {
    operator fun invoke(userId: String): Flow<List<BuyerSubscription>> {
        return subscriptionRepository.getActiveSubscriptions(userId).map { subscriptions ->
            subscriptions.map { it.toBuyerSubscription() }
        }
    }
}
