/*
 * Decides whether a user may use a subscription feature, based on the stream of that user's active
 * notification subscription. Each method maps that stream, so its result emits again whenever the
 * subscription changes. getGateState joins the access verdict with the current tariff and the
 * tariff a feature needs.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.SubscriptionFeature
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class SubscriptionGateChecker @Inject constructor(
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository
) {
    fun canAccess(userId: String, feature: SubscriptionFeature): Flow<Boolean> {
        return subscriptionRepository.getActiveNotificationSubscription(userId).map { sub ->
            if (sub == null) {
                // Free tier: basic features only
                feature in FREE_TIER_FEATURES
            } else {
                // With a subscription, only the tariff's own allowedFeatures count, and
                // FREE_TIER_FEATURES is not consulted here.
                val tariff = NotificationTariff.fromPlanId(sub.planType)
                feature in tariff.allowedFeatures
            }
        }
    }

    /**
     * Emits null while there is no active subscription, the same case that canAccess answers from
     * the free tier.
     */
    fun getCurrentTariff(userId: String): Flow<NotificationTariff?> {
        return subscriptionRepository.getActiveNotificationSubscription(userId).map { sub ->
            sub?.let { NotificationTariff.fromPlanId(it.planType) }
        }
    }

    fun getGateState(userId: String, feature: SubscriptionFeature): Flow<GateState> {
        // combine waits until both flows have emitted once, then emits on each later emission of
        // either, and each source collects the subscription stream separately.
        return kotlinx.coroutines.flow.combine(
            canAccess(userId, feature),
            getCurrentTariff(userId)
        ) { allowed, tariff ->
            GateState(
                isAllowed = allowed,
                currentTariff = tariff,
                requiredTariff = NotificationTariff.minimumForFeature(feature)
            )
        }
    }

    companion object {
        /**
         * These are the only features granted when the subscription stream emits null.
         */
        val FREE_TIER_FEATURES = setOf(
            SubscriptionFeature.BROWSE_PRODUCTS,
            SubscriptionFeature.POST_PRODUCT,
            SubscriptionFeature.SUBSCRIBE_TO_CATEGORY
        )
    }
}
