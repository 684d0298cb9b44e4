/*
 * Two singleton subscription events: check the subscription, or purchase access.
 */
package com.renvavex.feature.price_info.ui.viewmodels

sealed class PriceSubscriptionEvent {
    object CheckSubscription : PriceSubscriptionEvent()
    object PurchaseAccess : PriceSubscriptionEvent()
}
