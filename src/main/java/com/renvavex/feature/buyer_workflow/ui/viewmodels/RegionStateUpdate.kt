/*
 * Sets selectedRegionId from a RegionChanged event and empties the zone, woreda and kebele lists
 * and selections beneath it, so none of them survives a region change. Other event types fail the
 * cast.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class RegionStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        selectedRegionId = (event as BuyerRequirementEvent.RegionChanged).id,
        availableZones = emptyList(),
        selectedZoneId = null,
        availableWoredas = emptyList(),
        selectedWoredaId = null,
        availableKebeles = emptyList(),
        selectedKebeleId = null
    )
}
