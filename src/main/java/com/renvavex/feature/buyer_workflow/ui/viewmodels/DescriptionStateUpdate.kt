/*
 * Stores the DescriptionChanged text in detailedDescription and sets error to null. Handing it any
 * other event type makes the cast throw ClassCastException.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class DescriptionStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        detailedDescription = (event as BuyerRequirementEvent.DescriptionChanged).desc,
        error = null
    )
}
