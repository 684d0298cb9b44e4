/*
 * Copies the MinPriceChanged price into minPrice without touching error, unlike the name and
 * description updates. Other event types fail the cast.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class MinPriceStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        minPrice = (event as BuyerRequirementEvent.MinPriceChanged).price
    )
}
