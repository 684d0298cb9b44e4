/*
 * Returns a state copy that holds the woreda list and a label list in the same order.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

class WoredasStateUpdate(
    private val woredas: List<HierarchicalLocation>
) : (AdvancedSearchState) -> AdvancedSearchState {

    override fun invoke(state: AdvancedSearchState): AdvancedSearchState {
        // Each label is the "en" name; a woreda with id "w1" and no "en" entry is labelled "w1".
        return state.copy(
            availableWoredas = woredas,
            availableWoredasStrings = woredas.map { it.names["en"] ?: it.id }
        )
    }
}
