/*
 * Stores the NotificationLimitChanged limit in notificationLimit and sets error to null. An event
 * of another type fails the cast with ClassCastException.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class NotificationLimitStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        notificationLimit = (event as BuyerRequirementEvent.NotificationLimitChanged).limit,
        error = null
    )
}
