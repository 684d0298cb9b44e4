/*
 * The only event the screen view model handles, a request to load the active subscription.
 */
package com.renvavex.feature.subscription.ui.viewmodels

sealed class SubscriptionScreenEvent {
    object LoadActive : SubscriptionScreenEvent()
}
