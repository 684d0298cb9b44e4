/*
 * Events for the detail screen; Refresh is its only event, a stateless singleton.
 */
package com.renvavex.feature.subscription.navigation

sealed interface SubscriptionDetailEvent {
    object Refresh : SubscriptionDetailEvent
}
