/*
 * Puts the ProductNameChanged name into productName and resets error to null. Handing it any other
 * event type makes the cast throw.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class ProductNameStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        productName = (event as BuyerRequirementEvent.ProductNameChanged).name,
        error = null
    )
}
