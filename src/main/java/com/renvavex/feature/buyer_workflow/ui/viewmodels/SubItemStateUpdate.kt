/*
 * Sets selectedSubItemId from a SubItemChanged event and clears nothing else, unlike the class and
 * item updates. Any other event type fails the cast.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class SubItemStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        selectedSubItemId = (event as BuyerRequirementEvent.SubItemChanged).id
    )
}
