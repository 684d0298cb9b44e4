/*
 * The only event the plans view model handles, a request to load plans.
 */
package com.renvavex.feature.subscription.ui.viewmodels

sealed class SubscriptionPlansEvent {
    object LoadPlans : SubscriptionPlansEvent()
}
