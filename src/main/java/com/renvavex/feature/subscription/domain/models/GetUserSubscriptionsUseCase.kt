package com.renvavex.feature.subscription.domain.models

import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.mapping.SubscriptionMapper
import com.renvavex.core.repository.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * All of a user's subscriptions, whatever their status, as the repository keeps them.
 */
class GetUserSubscriptionsUseCase @Inject constructor(
    private val repository: SubscriptionRepository,
    private val mapper: SubscriptionMapper
) {
    operator fun invoke(userId: String): Flow<List<Subscription>> = repository.getUserSubscriptions(userId)
}
