/*
 * Returns a copy of the state with availableWoredas replaced by the list captured at construction.
 * Selections, including selectedWoredaId, are left as they were.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

internal class WoredasStateUpdate(private val woredas: List<HierarchicalLocation>) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(availableWoredas = woredas)
}
