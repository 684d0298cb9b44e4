/*
 * Produces a state copy that holds the kebele list and a label list of the same length and order.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

class KebelesStateUpdate(
    private val kebeles: List<HierarchicalLocation>
) : (AdvancedSearchState) -> AdvancedSearchState {

    override fun invoke(state: AdvancedSearchState): AdvancedSearchState {
        // Each label is the "en" name; an item with id "k1" and no "en" entry is labelled "k1".
        return state.copy(
            availableKebeles = kebeles,
            availableKebelesStrings = kebeles.map { it.names["en"] ?: it.id }
        )
    }
}
