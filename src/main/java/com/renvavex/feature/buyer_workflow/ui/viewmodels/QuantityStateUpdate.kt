/*
 * Copies the QuantityChanged quantity into quantity and leaves error untouched. An event of
 * another type fails the cast with ClassCastException.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class QuantityStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        quantity = (event as BuyerRequirementEvent.QuantityChanged).quantity
    )
}
