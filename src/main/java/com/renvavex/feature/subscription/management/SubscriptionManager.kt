/*
 * Classifies a subscription from its end date and status string, decides when auto-renewal is due,
 * and maps plan names to prices and feature lists. The methods share no state, and the date checks
 * read the current clock on each call.
 */
package com.renvavex.feature.subscription.management

import com.renvavex.core.domain.models.Subscription
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionManager @Inject constructor() {

    fun checkSubscriptionStatus(subscription: Subscription): String {
        val now = Date()
        return when {
            // The end date is checked first, so a past end date gives "EXPIRED" even when the
            // status is "ACTIVE"; an unknown status also gives "EXPIRED".
            subscription.endDate.before(now) -> "EXPIRED"
            subscription.status == "ACTIVE" -> "ACTIVE"
            subscription.status == "PENDING" -> "PENDING"
            subscription.status == "CANCELLED" -> "CANCELLED"
            else -> "EXPIRED"
        }
    }

    fun shouldRenew(subscription: Subscription): Boolean {
        val now = Date()
        // The Int product is 604,800,000 ms, which stays below Int.MAX_VALUE before it is
        // subtracted from the Long time.
        val renewThreshold = Date(subscription.endDate.time - 7 * 24 * 60 * 60 * 1000) // 7 days before
        // This is an open window: with an end date on the 10th, it is true from the 3rd until the
        // 10th.
        return subscription.isAutoRenew && now.after(renewThreshold) && now.before(subscription.endDate)
    }

    // ✅ Fonction pour calculer le prix selon le plan et la durée
    fun calculatePrice(planType: String, durationMonths: Int): Double {
        // Plan names match regardless of case, and the price is the monthly rate times the months,
        // so "basic" for 3 months gives 29.97 as a Double; an unknown plan costs 0.0.
        return when (planType.uppercase()) {
            "FREE" -> 0.0
            "BASIC" -> 9.99 * durationMonths
            "PREMIUM" -> 19.99 * durationMonths
            "ENTERPRISE" -> 49.99 * durationMonths
            else -> 0.0
        }
    }

    // ✅ Fonction pour obtenir les fonctionnalités d'un plan
    fun getFeaturesForPlan(planType: String): List<String> {
        // Each tier repeats the features of the tier below and adds its own.
        return when (planType.uppercase()) {
            "FREE" -> listOf("Offline Access")
            "BASIC" -> listOf("Offline Access", "Multi-device")
            "PREMIUM" -> listOf("Offline Access", "Multi-device", "Priority Support", "Advanced Analytics")
            "ENTERPRISE" -> listOf("Offline Access", "Multi-device", "Priority Support", "Advanced Analytics", "Custom Branding", "Dedicated Manager")
            else -> emptyList()
        }
    }
}
