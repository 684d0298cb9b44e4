package com.renvavex.feature.subscription.ui.screens

/**
 * Sealed, so a when over it must cover every case. Refresh is the only case.
 */
sealed interface SubscriptionManagementEvent {
    object Refresh : SubscriptionManagementEvent
}
