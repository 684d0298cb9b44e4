/*
 * The single event the subscription list screen can dispatch.
 */
package com.renvavex.feature.subscription.ui.viewmodels

sealed class SubscriptionListEvent {
    object LoadSubscriptions : SubscriptionListEvent()
}
