/*
 * Returns a copy of the state whose availableZones is the captured list. selectedZoneId and the
 * woreda and kebele fields stay unchanged.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

internal class ZonesStateUpdate(private val zones: List<HierarchicalLocation>) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(availableZones = zones)
}
