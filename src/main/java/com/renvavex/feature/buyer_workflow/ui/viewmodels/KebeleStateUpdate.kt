/*
 * Sets selectedKebeleId from a KebeleChanged event and clears error, resetting no other location
 * field. Any other event type makes the cast throw.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class KebeleStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        selectedKebeleId = (event as BuyerRequirementEvent.KebeleChanged).id,
        error = null
    )
}
