/*
 * Sets selectedZoneId from a ZoneChanged event and empties the woreda and kebele lists and
 * selections beneath it, keeping the region. Other event types fail the cast.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class ZoneStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        selectedZoneId = (event as BuyerRequirementEvent.ZoneChanged).id,
        availableWoredas = emptyList(),
        selectedWoredaId = null,
        availableKebeles = emptyList(),
        selectedKebeleId = null
    )
}
