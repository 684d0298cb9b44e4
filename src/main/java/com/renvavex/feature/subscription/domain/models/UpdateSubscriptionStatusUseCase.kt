/*
 * Sets a subscription's status to any caller-supplied string through the repository, unlike the
 * cancel use case, which fixes the value.
 */
package com.renvavex.feature.subscription.domain.models

import com.renvavex.core.repository.SubscriptionRepository
import javax.inject.Inject

class UpdateSubscriptionStatusUseCase @Inject constructor(
    private val repository: SubscriptionRepository
) {
     suspend operator fun invoke(subscriptionId: String, status: String) : Result<Boolean>{
        return try {
            // Actualizar el estado de la suscripción
            repository.updateSubscriptionStatus(subscriptionId,status)

            // Reaching here means the repository call returned without throwing, and any exception
            // becomes a failed Result below.
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }

    }
}
