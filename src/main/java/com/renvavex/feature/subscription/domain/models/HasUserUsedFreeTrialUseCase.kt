/*
 * Passes the repository's Flow straight through, telling whether the given user has used a free
 * trial, with no error handling or transformation added.
 */
package com.renvavex.feature.subscription.domain.models

import com.renvavex.core.repository.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HasUserUsedFreeTrialUseCase @Inject constructor(
    private val repository: SubscriptionRepository
) {
    operator fun invoke(userId: String): Flow<Boolean> {
        return repository.hasUserUsedFreeTrial(userId)
    }
}
