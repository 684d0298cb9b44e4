package com.renvavex.feature.buyer_workflow.ui.viewmodels

/**
 * Region heads the location chain, so zone, woreda and kebele lists and selections all reset.
 */
internal class RegionStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        deliveryRegionId = (event as BuyerRequirementEvent.RegionChanged).id,
        availableZones = emptyList(),
        deliveryZoneId = null,
        availableWoredas = emptyList(),
        deliveryWoredaId = null,
        availableKebeles = emptyList(),
        deliveryKebeleId = null
    )
}
