/*
 * Maps a core Subscription to the buyer model used by the buyer workflow use cases, and is visible
 * only inside this module.
 */
package com.renvavex.feature.buyer_workflow.domain.usecases

import com.renvavex.core.domain.models.Subscription
import com.renvavex.feature.buyer_workflow.domain.models.BuyerSubscription

// Extension function to convert Subscription to BuyerSubscription
internal fun Subscription.toBuyerSubscription(): BuyerSubscription {
    // Missing optional details collapse to 0, empty strings or "0.0 - 0.0". A present price range
    // becomes "min - max", so 10.0 and 25.0 give "10.0 - 25.0". Both timestamps take startDate in
    // milliseconds.
    return BuyerSubscription(
        id,
        userId,
        this.subscriptionDetails.productType,
        this.subscriptionDetails.quantity ?: 0,
        this.subscriptionDetails.deliveryPlace ?: "",
        "",
        "",
        "",
        this.subscriptionDetails.deliveryTime?.toString() ?: "",
        this.subscriptionDetails.paymentMethod ?: "",
        this.subscriptionDetails.paymentTerm ?: "",
        this.maxNotifications,
        this.subscriptionDetails.purpose.name,
        (this.subscriptionDetails.priceRange?.let { "${it.min} - ${it.max}" } ?: "0.0 - 0.0"),
        createdAt = this.startDate.time,
        updatedAt = this.startDate.time
    )
}
