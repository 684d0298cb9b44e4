/*
 * Copies the date from a DeliveryDateChanged event into deliveryDate and leaves error as it was.
 * Any other event type fails the cast.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class DeliveryDateStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        deliveryDate = (event as BuyerRequirementEvent.DeliveryDateChanged).date
    )
}
