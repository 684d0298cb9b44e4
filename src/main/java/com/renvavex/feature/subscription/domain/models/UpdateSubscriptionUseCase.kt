/*
 * Saves changes to an existing subscription through the repository, wrapping the outcome in a
 * Result so a thrown exception reaches the caller as a failure value.
 */
package com.renvavex.feature.subscription.domain.models

import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.mapping.SubscriptionMapper
import com.renvavex.core.repository.SubscriptionRepository
import javax.inject.Inject

class UpdateSubscriptionUseCase @Inject constructor(
    private val repository: SubscriptionRepository,
    private val mapper: SubscriptionMapper
) {

     suspend operator fun invoke(subscription: Subscription): Result<Boolean> {
        return try {
            // Actualizar la suscripción
            repository.updateSubscription(subscription)

            Result.success(true)
        } catch (e: Exception) {
            // The caught exception is returned unchanged, so callers can inspect its type.
            Result.failure(e)
        }
    }
}
