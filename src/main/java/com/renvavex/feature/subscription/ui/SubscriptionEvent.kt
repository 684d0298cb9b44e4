/*
 * Defines the closed set of actions the subscription screen can send for handling. Each data class
 * carries the ids or models its action needs, and because the class is sealed, a when over it can
 * be exhaustive without an else branch.
 */
package com.renvavex.feature.subscription.ui

import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType

sealed class SubscriptionEvent {
    data class CheckFreeTrialEligibility(val userId: String) : SubscriptionEvent()
    data class CreateSubscription(val userId: String, val userType: UserType, val subscriptionType: SubscriptionType) : SubscriptionEvent()
    data class StartFreeTrial(val userId: String, val userType: UserType) : SubscriptionEvent()
    data class ActivateSubscription(val subscriptionId: String) : SubscriptionEvent()
    data class CancelSubscription(val subscriptionId: String) : SubscriptionEvent()
    data class LoadSubscriptions(val userId: String) : SubscriptionEvent()
    data class UpdateSubscription(val subscription: Subscription) : SubscriptionEvent()
    /**
     * Singletons with no arguments, since these actions only reset a flag.
     */
    object ClearError : SubscriptionEvent()
    object ResetNavigation : SubscriptionEvent()
}
