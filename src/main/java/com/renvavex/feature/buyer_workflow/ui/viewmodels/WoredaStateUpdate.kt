/*
 * Sets selectedWoredaId from a WoredaChanged event and empties availableKebeles and
 * selectedKebeleId, keeping the region and zone choices. Other events fail the cast.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class WoredaStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        selectedWoredaId = (event as BuyerRequirementEvent.WoredaChanged).id,
        availableKebeles = emptyList(),
        selectedKebeleId = null
    )
}
