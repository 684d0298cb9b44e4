/*
 * Takes the first emission of the user's active subscriptions and reports whether any of them has
 * a product category equal to the given one.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.repository.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class CheckSubscriptionForCategoryUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(
        userId: String,
        category: String
    ): Boolean {
        // Use getActiveSubscriptions and filter in memory
        val subscriptions = subscriptionRepository.getActiveSubscriptions(userId).first()
        // The match is exact and case-sensitive, and an empty subscription list gives false.
        return subscriptions.any { 
            it.subscriptionDetails.productCategory == category
        }
    }
}
