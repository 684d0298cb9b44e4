/*
 * Turns each emission of active subscriptions in a category into that category's subscriber user
 * ids.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.repository.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSubscribedUsersForCategoryUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(category: String): Flow<List<String>> {
        // distinct keeps one entry per user even if they hold several matching subscriptions, in
        // first-seen order.
        return subscriptionRepository.getActiveSubscriptionsByCategory(category)
            .map { subscriptions ->
                subscriptions.map { it.userId }.distinct()
            }
    }
}
