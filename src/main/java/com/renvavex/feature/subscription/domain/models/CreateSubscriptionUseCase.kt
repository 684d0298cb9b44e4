/*
 * Stores a new subscription through the repository and reports the outcome as a Result, so callers
 * check success or failure instead of catching exceptions.
 */
package com.renvavex.feature.subscription.domain.models

import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.mapping.SubscriptionMapper
import com.renvavex.core.repository.SubscriptionRepository
import javax.inject.Inject

class CreateSubscriptionUseCase @Inject constructor(
    private val repository: SubscriptionRepository,
    private val mapper: SubscriptionMapper
) {
     suspend operator fun invoke(subscription: Subscription): Result<Boolean> {
        return try {
            // Crear la suscripción
            repository.createSubscription(subscription)

            // On success the value is always true and carries nothing from the repository call.
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
