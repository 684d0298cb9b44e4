/*
 * Cancels a subscription by asking the repository to set its status to the fixed value
 * "CANCELLED".
 */
package com.renvavex.feature.subscription.domain.models

import com.renvavex.core.repository.SubscriptionRepository
import javax.inject.Inject

class CancelSubscriptionUseCase @Inject constructor(
    private val repository: SubscriptionRepository
) {
     suspend operator fun invoke(subscriptionId: String): Result<Boolean> {
        return try {
            // Cancelar la suscripción
            repository.updateSubscriptionStatus(subscriptionId, "CANCELLED")

            Result.success(true)
        } catch (e: Exception) {
            // Exceptions from the repository reach the caller inside the Result instead of being
            // thrown.
            Result.failure(e)
        }
    }
}
